/*
 * Shows one currency's balance, transaction history and action buttons, and acts as the renderer
 * for a presenter built from the launch intent and notifier. The presenter reads the click and
 * scroll streams exposed here and sends CurrencyDetailsState values back into render. Each
 * AddTransactions page is appended to a local list, and the whole list is handed to the adapter
 * again. Stake results arriving on resultParcelSubject are filtered, cast to StakeActivity.Result
 * and shown as a toast until scopeProvider disposes the subscription.
 */
package com.evrofen.android.app.feature.currency.details

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsPresenter.Factory as CurrencyDetailsFactory
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsState.SetBalance
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsState.CurrencyStakeable
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsState.AddTransactions
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsState.Default
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsState.Error
import com.evrofen.android.app.feature.staking.stake.StakeActivity
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityCurrencyDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.uber.autodispose.AutoDispose
import unnamed.CurrencyDetailsRenderer
import unnamed.CurrencyFormatter
import io.reactivex.Observable
import unnamed.StakeResultFilter
import com.jakewharton.rxbinding2.view.RxView
import unnamed.StakeResultToastAction
import unnamed.TransactionItem
import unnamed.TransactionAdapter
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class CurrencyDetailsActivity : Hilt_CurrencyDetailsActivity(), CurrencyDetailsRenderer {

    /**
     * Wraps a Balance as a Parcelable so it can be carried in a Bundle or Intent.
     */
    @Parcelize
    data class Extra(val balance: Balance) : Parcelable

    @Inject
    lateinit var factory: CurrencyDetailsFactory

    val binding by ViewBindingDelegate(ActivityCurrencyDetailsBinding::class.java, this)

    /**
     * The first access also sets up the recycler with a linear layout, the default animator and
     * this adapter. That first access comes from either subscribing to itemClicks or the first
     * AddTransactions render.
     */
    private val adapter by lazy {
        TransactionAdapter().also { adapter ->
            binding.historyRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                this.adapter = adapter
            }
        }
    }

    /** The pages of transactions delivered so far; each page goes below the ones before it. */
    private val transactions = ArrayList<TransactionItem>()

    /**
     * NONE skips synchronisation, so this and the other click streams must only be first read from
     * the main thread. Each view event is mapped to Unit.
     */
    private val depositClicks by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.depositImage)
            .map(AnyToUnit)
    }

    private val withdrawClicks by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.withdrawImage)
            .map(AnyToUnit)
    }

    private val tradeClicks by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.tradeButton)
            .map(AnyToUnit)
    }

    private val stakeClicks by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.stakeButton)
            .map(AnyToUnit)
    }

    /**
     * Despite its name, this is the recycler's bottomScrolls stream, and it is returned from
     * reachedBottom.
     */
    private val backPressEvents by lazy(LazyThreadSafetyMode.NONE) {
        binding.historyRecycler
            .bottomScrolls
    }

    /**
     * Clicks whose payload is not a TransactionItem are dropped, so the cast in map cannot fail.
     */
    private val itemClicks by lazy(LazyThreadSafetyMode.NONE) {
        adapter.itemClicks
            .filter { it.payload.item is TransactionItem }
            .map { it.payload.item as TransactionItem }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is bound right after super.onCreate, before any result subscription
        // exists.
        factory.create(intent, notifier).bind(this)

        resultParcelSubject
            .filter(StakeResultFilter)
            .cast(StakeActivity.Result::class.java)
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(StakeResultToastAction(this))
    }

    /**
     * Only request code 1 is passed to onParcelResult; every other code is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> onParcelResult(resultCode, data)
        }
    }

    /**
     * The trade button feeds transferClicks, and the deposit image feeds availableBalanceClicks.
     */
    override fun transferClicks(): Observable<Unit> = tradeClicks
    override fun itemClicks(): Observable<TransactionItem> = itemClicks
    override fun stakeClicks(): Observable<Unit> = stakeClicks
    override fun availableBalanceClicks(): Observable<Unit> = depositClicks
    override fun withdrawClicks(): Observable<Unit> = withdrawClicks
    override fun reachedBottom(): Observable<Boolean> = backPressEvents

    override fun render(state: CurrencyDetailsState) {
        // A Default state with a null error shows nothing.
        when (state) {
            is Default -> state.error?.let(::showWarningToast)
            is Error -> showWarningResToast(state.error)
            is SetBalance -> {
                val balance = state.balance
                val currency = state.currency
                val ticker = state.ticker

                binding.amountText.text =
                    CurrencyFormatter.formatAmount(balance.available, currency.symbol)

                // With a ticker, the dollar line is available times vwap, so 2 available at a vwap
                // of 150 shows 300. Without a ticker, it formats balance.balance as it is.
                ticker?.let {
                    binding.amountDollarText.text =
                        CurrencyFormatter.formatNumber(balance.available * it.vwap, true)
                } ?: run {
                    binding.amountDollarText.text =
                        CurrencyFormatter.formatNumber(balance.balance, true)
                }

                setActionBarTitle(currency.name)
            }
            is AddTransactions -> {
                // Pages accumulate and are never cleared here. An empty first page leaves the list
                // empty, so the placeholder below stays visible.
                transactions += state.transactions
                // The empty placeholder shows only while no page has delivered a transaction.
                binding.emptyLinearLayout.visibility =
                    if (transactions.isEmpty()) View.VISIBLE else View.GONE

                adapter.setItems(transactions)
            }
            is CurrencyStakeable -> {
                // A currency that is not stakeable hides the stake button with GONE, which frees
                // its layout space.
                val visibility = if (state.stakeable) View.VISIBLE else View.GONE
                binding.stakeButton.visibility = visibility
            }
        }
    }

    companion object
}
