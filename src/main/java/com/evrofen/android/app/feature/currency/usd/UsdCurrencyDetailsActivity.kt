/*
 * Shows the USD balance and its transaction history, and turns deposit, withdraw, bottom-scroll
 * and row clicks into streams that the presenter subscribes to. On create, the injected factory
 * builds a presenter from the launch intent and binds it to this activity. The presenter then
 * calls render with actions that show toasts, set the amount labels or append a page of
 * transactions.
 */
package com.evrofen.android.app.feature.currency.usd

import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityCurrencyDetailsUsdBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.parcelize.Parcelize
import unnamed.CurrencyFormatter
import unnamed.TransactionAdapter
import unnamed.TransactionItem
import unnamed.UsdCurrencyDetailsView
import unnamed.ViewBindingDelegate

class UsdCurrencyDetailsActivity : Hilt_UsdCurrencyDetailsActivity(),
    UsdCurrencyDetailsView {

    @Parcelize
    data class Extra(val balance: Balance) : Parcelable

    private val bindingDelegate = ViewBindingDelegate(ActivityCurrencyDetailsUsdBinding::class.java, this)

    private val binding by bindingDelegate

    @Inject
    lateinit var factory: UsdCurrencyDetailsPresenter.PresenterFactory

    /**
     * Wires the history list the first time the adapter is read, which is either when itemClicks
     * is subscribed or when the first page of transactions is rendered.
     */
    private val adapter by lazy {
        TransactionAdapter().also {
            binding.historyRecycler.layoutManager = LinearLayoutManager(binding.historyRecycler.context)
            binding.historyRecycler.itemAnimator = DefaultItemAnimator()
            binding.historyRecycler.adapter = it
        }
    }

    /** The pages of transactions delivered so far; each page goes below the ones before it. */
    private val transactions = ArrayList<TransactionItem>()

    /**
     * lazy(NONE) skips synchronization, so each of these streams is built on its first read, which
     * is expected on one thread only.
     */
    override val depositClicks by lazy(NONE) { binding.depositButton.clicks() }

    override val withdrawClicks by lazy(NONE) { binding.withdrawButton.clicks() }

    override val bottomReached by lazy(NONE) { binding.historyRecycler.bottomScrolls }

    /**
     * Only clicks whose payload item is a TransactionItem pass, so the cast after the filter
     * yields that item.
     */
    override val itemClicks by lazy(NONE) {
        adapter.itemClicks
            .filter { it.payload.item is TransactionItem }
            .map { it.payload.item as? TransactionItem }
    }

    /**
     * Default shows an error toast and then a message toast when each is non-null; SetBalance
     * writes the formatted balance and available amounts.
     */
    override fun render(state: CurrencyAction) {
        when (state) {
            is CurrencyAction.Default -> {
                state.error?.let(::showWarningToast)
                state.message?.let(::showInfoToast)
            }
            is CurrencyAction.SetBalance -> {
                binding.amountText.text = CurrencyFormatter.formatAmount(state.balance.balance)
                binding.amountDollarText.text = CurrencyFormatter.formatNumber(state.balance.available, true)
            }
            is CurrencyAction.AddTransactions -> {
                // The whole accumulated list is passed to setItems, so rows from earlier pages
                // stay on screen.
                transactions += state.transactions
                // The empty label is shown while no page has delivered a transaction.
                binding.emptyText.isVisible = transactions.isEmpty()
                adapter.setItems(transactions)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind subscribes to the streams above, so it has to run after super.onCreate has set up
        // the view.
        factory.create(intent, notifier).bind(this)
    }
}
