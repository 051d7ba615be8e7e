/*
 * Shows wallet balances as a sortable table under an equity header that shrinks as the table
 * scrolls down and grows back near the top. Assigning items rebuilds both the header row and the
 * cell rows. At that moment the borrowVisible and collateralVisible flags decide which columns
 * appear, so they must be set first. The items setter and buildRow follow the same column order
 * and conditions. Each column's sort state comes lazily from the adapter.
 */
package com.evrofen.android.app.feature.main.wallet

import android.animation.Animator
import androidx.core.content.ContextCompat
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ViewMainWalletBinding
import java.math.BigDecimal
import unnamed.BalanceAdapter
import unnamed.CurrencyFormatter
import unnamed.HeightAnimatorUpdateListener
import unnamed.SortColumn
import unnamed.TitledType
import unnamed.BalanceCell
import unnamed.WalletItem

class WalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Both flags are read only when items is assigned; turning either one on swaps the price,
     * trading and staking columns for borrow and collateral.
     */
    var borrowVisible: Boolean = false

    var collateralVisible: Boolean = false

    /**
     * Non-null while a header height animation runs; the scroll listener ignores events until the
     * end listener clears it, so at most one animation runs at a time.
     */
    private var scrollAnimator: ValueAnimator? = null

    var items: List<WalletItem> = emptyList()
        set(balances) {
            field = balances
            // With both flags false there are six columns (asset, price, balance, available,
            // trading, staking); with either flag true there are five (asset, balance, available,
            // borrow, collateral).
            val headerColumns = ArrayList<TitledType>()
            headerColumns.add(TitledType("Asset", SortColumn.ASSET))
            if (shouldShowPriceCells()) {
                headerColumns.add(TitledType("Price", SortColumn.PRICE))
            }
            headerColumns.addAll(
                listOf(TitledType("Balance", SortColumn.BALANCE), TitledType("Available", SortColumn.AVAILABLE))
            )
            if (shouldShowPriceCells()) {
                headerColumns.add(TitledType("Trading", SortColumn.TRADING))
            }
            if (collateralVisible || borrowVisible) {
                headerColumns.addAll(
                    listOf(TitledType("Borrow", SortColumn.BORROW), TitledType("Collateral", SortColumn.COLLATERAL))
                )
            }
            if (shouldShowPriceCells()) {
                headerColumns.add(TitledType("Staking", SortColumn.STAKING))
            }
            val rows = balances.map { buildRow(it) }
            adapter.setAllItems(headerColumns, null, rows)
        }

    private val greenColor: Int = ContextCompat.getColor(context, R.color.green_primary)

    private val redColor: Int = ContextCompat.getColor(context, R.color.red_text)

    private val whiteColor: Int = ContextCompat.getColor(context, R.color.white)

    /** Text colours of a rising, falling and unchanged balance. */
    val positiveColor: Int get() = greenColor
    val negativeColor: Int get() = redColor
    val neutralColor: Int get() = whiteColor

    /**
     * Declared above binding so its apply block can hand it to the table. showPriceCells is
     * computed once here, while both flags still hold false, so it starts true; nothing in this
     * class updates it later.
     */
    val adapter: BalanceAdapter = BalanceAdapter().apply {
        showPriceCells = shouldShowPriceCells()
    }

    /**
     * Stays 0 until the init block or its layout listener measures the header; because targets are
     * clamped to this value, every scroll target is 0 before then.
     */
    private var equityHeight: Int = 0

    val binding: ViewMainWalletBinding = ViewMainWalletBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_main_wallet, this)
    ).apply {
        val tableView = walletTableView
        tableView.setShowCornerView(false)
        tableView.setShowVerticalSeparators(false)
        tableView.setShowHorizontalSeparators(false)
        tableView.setAdapter(adapter)
        // Shrinks or restores the equity header while the table scrolls.
        tableView.cellRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrollAnimator != null) {
                    return
                }
                // For a 200 px header with equityHeight 200, dy 30 gives 170, while dy -50 gives
                // 250, which is clamped to 200.
                val scrolledHeight = (equityView.height - dy).coerceAtLeast(0).coerceAtMost(equityHeight)
                val targetHeight =
                    if (recyclerView.computeVerticalScrollOffset() < 10) equityHeight else scrolledHeight
                val animator = ValueAnimator.ofInt(equityView.height, targetHeight)
                animator.addUpdateListener(HeightAnimatorUpdateListener(this@apply))
                animator.duration = 100L
                // Stored before start, so later scroll events return early until onAnimationEnd
                // clears it.
                scrollAnimator = animator
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        scrollAnimator = null
                    }
                })
                animator.start()
            }
        })
    }

    init {
        val equityView = binding.equityView
        // A header that is already laid out with no layout pending has a current measured height;
        // otherwise the height is read on its first layout change.
        if (ViewCompat.isLaidOut(equityView) && !equityView.isLayoutRequested) {
            equityHeight = equityView.measuredHeight
        } else {
            equityView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on the first call, so the height is recorded once and later layout
                    // changes leave it as it is.
                    view.removeOnLayoutChangeListener(this)
                    equityHeight = view.measuredHeight
                }
            })
        }
    }

    /**
     * Each sort state is requested from the adapter only on first access, and the same object is
     * returned after that. Asset, balance and price are wrapped with share(); the others are
     * returned as the adapter gives them.
     */
    val assets by lazy { adapter.getSortState(SortColumn.ASSET).share() }

    val balance by lazy { adapter.getSortState(SortColumn.BALANCE).share() }

    val available by lazy { adapter.getSortState(SortColumn.AVAILABLE) }

    val price by lazy { adapter.getSortState(SortColumn.PRICE).share() }

    val trading by lazy { adapter.getSortState(SortColumn.TRADING) }

    val borrow by lazy { adapter.getSortState(SortColumn.BORROW) }

    val collateral by lazy { adapter.getSortState(SortColumn.COLLATERAL) }

    val staking by lazy { adapter.getSortState(SortColumn.STAKING) }

    /**
     * The sort streams under the names the main screen reads, header by header in column order:
     * asset, price, balance, available, trading, borrow, collateral, staking.
     */
    val assetSortDirections get() = assets
    val priceSortDirections get() = price
    val balanceSortDirections get() = balance
    val balanceVisibility get() = available
    val ptsSortDirections get() = trading
    val equitySortDirections get() = borrow
    val pendingSortDirections get() = collateral
    val exposureSortDirections get() = staking

    // The fiat value is left out for USD balances.
    private fun getFiat(value: String, balance: Balance): String {
        return if (balance.currency.equals("usd", ignoreCase = true)) "" else value
    }

    /**
     * Cells line up with the headers from the items setter. Each text cell pairs the amount
     * formatted in its own currency with that amount times the ticker price; for USD balances that
     * second value is blank.
     */
    fun buildRow(item: WalletItem): ArrayList<BalanceCell> {
        val row = ArrayList<BalanceCell>()
        row.add(BalanceCell.IconCell(item.currency))
        val ticker = item.ticker
        if (shouldShowPriceCells()) {
            row.add(BalanceCell.PriceCell(ticker))
        }
        val values = ArrayList<BalanceCell>()
        // With no ticker the price is 1, so the second value is the raw amount; with a ticker, a
        // balance of 2.5 at price 40000 gives 100000 before formatting.
        val price = ticker?.price() ?: BigDecimal.ONE
        val balance = item.balance
        values.add(
            BalanceCell.TextBalanceCell(
                CurrencyFormatter.formatAmount(balance.balance, balance.currency),
                getFiat(CurrencyFormatter.formatNumber(balance.balance * price, true), balance)
            )
        )
        values.add(
            BalanceCell.TextBalanceCell(
                CurrencyFormatter.formatAmount(balance.available, balance.currency),
                getFiat(CurrencyFormatter.formatNumber(balance.available * price, true), balance)
            )
        )
        if (shouldShowPriceCells()) {
            values.add(
                BalanceCell.TextBalanceCell(
                    CurrencyFormatter.formatAmount(balance.tradingWallet, balance.currency),
                    getFiat(CurrencyFormatter.formatNumber(balance.tradingWallet * price, true), balance)
                )
            )
        }
        if (collateralVisible || borrowVisible) {
            values.addAll(
                listOf(
                    BalanceCell.TextBalanceCell(
                        CurrencyFormatter.formatAmount(balance.borrowWallet, balance.currency),
                        getFiat(CurrencyFormatter.formatNumber(balance.borrowWallet * price, true), balance)
                    ),
                    BalanceCell.TextBalanceCell(
                        CurrencyFormatter.formatAmount(balance.collateralWallet, balance.currency),
                        getFiat(CurrencyFormatter.formatNumber(balance.collateralWallet * price, true), balance)
                    )
                )
            )
        }
        if (shouldShowPriceCells()) {
            values.add(
                BalanceCell.TextBalanceCell(
                    CurrencyFormatter.formatAmount(balance.stakingWallet, balance.currency),
                    getFiat(CurrencyFormatter.formatNumber(balance.stakingWallet * price, true), balance)
                )
            )
        }
        row.addAll(values)
        return row
    }

    /**
     * True only when neither flag is set. Every column choice branches on this or on its opposite,
     * so the two column groups never show together.
     */
    fun shouldShowPriceCells(): Boolean {
        return !collateralVisible && !borrowVisible
    }
}
