/*
 * Drives a table of balances: column headers show a title and a sort arrow, and each column's
 * cells show a currency icon, a price with its percent change, or amount text. Each SortColumn has
 * a BehaviorSubject holding its sort direction, which header binding reads and passes to
 * SortHeaderClickListener along with the adapter. getCellItemViewType picks the view type from the
 * column index and showPriceCells, and onCreateCellViewHolder turns that type into a holder.
 * onBindCellViewHolder then casts the item to the BalanceCell subtype that matches the holder, so
 * each column's data must match the type chosen for it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewHolderBalanceTextCellBinding
import com.evrofen.android.databinding.ViewHolderColumnHeaderBalanceBinding
import com.evrofen.android.databinding.ViewHolderCryptoCellBinding
import com.evrofen.android.databinding.ViewHolderPriceCellBinding
import io.reactivex.subjects.BehaviorSubject
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import io.reactivex.subjects.PublishSubject

class BalanceAdapter : AbstractTableAdapter<TitledType, Unit, BalanceCell>() {
    /**
     * There is one BehaviorSubject per SortColumn value, each starting at NONE and kept in enum
     * order in a LinkedHashMap, so a new subscriber gets the current direction at once.
     */
    val sortStates =
        SortColumn.values().associateWithTo(linkedMapOf()) {
            BehaviorSubject.createDefault(SortDirection.NONE)
        }

    /**
     * As a PublishSubject, this gives subscribers only the header clicks that arrive after they
     * subscribe, with no replay.
     */
    val headerClicks: PublishSubject<Int> = PublishSubject.create()

    /**
     * When this is true, column 1 is built as a price cell; otherwise it is built as a plain
     * amount cell.
     */
    var showPriceCells: Boolean = false

    /**
     * The map holds an entry for every SortColumn value, so the lookup never yields null.
     */
    fun getSortState(column: SortColumn): BehaviorSubject<SortDirection> {
        return sortStates[column]!!
    }

    /**
     * Any view type other than CRYPTO_CELL or PRICE_CELL, BALANCE_CELL included, falls through to
     * the amount text cell.
     */
    override fun onCreateCellViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder =
        when (viewType) {
            CRYPTO_CELL -> CryptoCellViewHolder(
                ViewHolderCryptoCellBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_crypto_cell, parent, false),
                ),
            )

            PRICE_CELL -> PriceCellViewHolder(
                ViewHolderPriceCellBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_price_cell, parent, false),
                ),
            )

            else -> BalanceTextCellViewHolder(
                ViewHolderBalanceTextCellBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_balance_text_cell, parent, false),
                ),
            )
        }

    /**
     * Every column header uses the same layout, and viewType is not consulted.
     */
    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BalanceHeaderViewHolder(
            ViewHolderColumnHeaderBalanceBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_column_header_balance, parent, false),
            ),
        )

    override fun onCreateRowHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder {
        TODO("Not yet implemented")
    }

    /**
     * The corner is an empty View with no content.
     */
    override fun onCreateCornerView(parent: ViewGroup) = View(parent.context)

    override fun onBindRowHeaderViewHolder(
        viewHolder: AbstractViewHolder,
        item: Unit?, rowPosition: Int,
    ) {
        TODO("Not yet implemented")
    }

    override fun onBindColumnHeaderViewHolder(
        viewHolder: AbstractViewHolder,
        item: TitledType?, columnPosition: Int,
    ) {
        // A header holder of any other type is left unbound.
        if (viewHolder is BalanceHeaderViewHolder) {
            val binding = viewHolder.binding
            // A null item gives an empty title.
            binding.text.text = item?.title ?: ""

            // A null item, or a header without a type, falls back to the ASSET sort state.
            val sortColumn = item?.type ?: SortColumn.ASSET
            val sortDirection = sortStates[sortColumn]?.value ?: SortDirection.NONE
            binding.assetSortView.setDirection(sortDirection)

            // The listener captures the direction as it was at bind time, and a new listener
            // replaces the old one on every bind.
            binding.root.setOnClickListener(
                SortHeaderClickListener(sortDirection, viewHolder, this, item),
            )
        }
    }

    override fun onBindCellViewHolder(
        viewHolder: AbstractViewHolder,
        item: BalanceCell?,
        columnPosition: Int, position: Int,
    ) {
        // Every bind replaces the click listener so that it carries the row position the cell is
        // bound to now.
        viewHolder.itemView.setOnClickListener(RowClickListener(this, position))
        when {
            viewHolder is PriceCellViewHolder -> {
                // The cast needs column 1's item to be a PriceCell whenever showPriceCells is
                // true; any other item throws ClassCastException.
                val ticker = (item as BalanceCell.PriceCell).ticker
                val defaultColor = viewHolder.defaultColor
                val binding = viewHolder.binding
                // With no ticker, both texts show a dash, and the percent text goes back to the
                // default color so that a recycled view loses its old tint.
                if (ticker == null) {
                    binding.priceText.text = "-"
                    binding.percentText.apply {
                        text = "-"
                        setTextColor(defaultColor)
                    }
                } else {
                    val price = ticker.price()
                    val percent = ticker.percentChange()

                    binding.priceText.text = CurrencyFormatter.formatWithSymbol(price)

                    // For example, 1.5 gives the positive color, -0.2 gives the negative color,
                    // and 0.0 gives the default; NaN fails both tests and also gets the default.
                    val color =
                        when {
                            percent > 0.0 -> viewHolder.positiveColor
                            percent < 0.0 -> viewHolder.negativeColor
                            else -> defaultColor
                        }
                    binding.percentText.setTextColor(color)
                    binding.percentText.text = PercentFormatter.formatPercent(percent)
                }
            }

            viewHolder is CryptoCellViewHolder -> {
                val balanceCell = item as BalanceCell.IconCell
                val currency = balanceCell.currency
                val binding = viewHolder.binding
                binding.currencyImageView.loadCurrencyIcon(currency.symbol)
                // The icon is loaded with the symbol as given, while the label shows it
                // upper-cased.
                binding.currencySymbolTextView.text = currency.symbol.uppercase()
                binding.currencyNameTextView.text = currency.name
            }

            viewHolder is BalanceTextCellViewHolder -> {
                val balanceCell = item as BalanceCell.TextBalanceCell
                val amount = balanceCell.amount
                val fiatAmount = balanceCell.fiatAmount
                val binding = viewHolder.binding
                binding.amount.text = amount
                binding.fiatAmount.text = fiatAmount
            }
        }
    }

    /**
     * For example, with showPriceCells true, column 0 is CRYPTO_CELL, column 1 is PRICE_CELL and
     * column 2 onward is BALANCE_CELL; with it false, column 1 is BALANCE_CELL too.
     */
    override fun getCellItemViewType(column: Int): Int {
        return when {
            column == 0 -> CRYPTO_CELL
            column == 1 && showPriceCells -> PRICE_CELL
            else -> BALANCE_CELL
        }
    }

    /**
     * These values only need to differ from one another, because they are matched solely in
     * onCreateCellViewHolder.
     */
    private companion object {
        const val BALANCE_CELL: Int = 3
        const val PRICE_CELL: Int = 2
        const val CRYPTO_CELL: Int = 1
    }
}
