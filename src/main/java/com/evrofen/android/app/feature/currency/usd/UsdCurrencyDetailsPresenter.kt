/*
 * Drives the USD details screen: it reads the Balance from the intent, loads transactions page by
 * page, and routes deposit and withdraw taps to linking a bank or choosing a method, depending on
 * the bank link state. Paging is driven by an offset relay. A bottom scroll raises the offset only
 * while the last page was full. Each offset change loads one page in order, and that page is
 * filtered to this balance's currency. The balance labels are set at bind only when a ticker
 * exists for the currency.
 */
package com.evrofen.android.app.feature.currency.usd

import android.content.Intent
import com.fasterxml.jackson.databind.ObjectMapper
import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AccountManager
import unnamed.AppNavigator
import unnamed.BankManager
import unnamed.BankLinkState
import com.jakewharton.rxrelay2.BehaviorRelay
import unnamed.Either
import unnamed.ExchangeApi
import unnamed.AppNavigator as Navigator
import unnamed.BasePresenter
import unnamed.TransactionItem
import unnamed.UsdCurrencyDetailsView
import unnamed.UserManager

class UsdCurrencyDetailsPresenter @AssistedInject constructor(
    @Assisted navigator: AppNavigator,
    @Assisted private val intent: Intent,
    private val marketManager: ExchangeApi,
    private val accountManager: AccountManager,
    private val userManager: UserManager,
    private val bankManager: BankManager,
    private val jackson: ObjectMapper
) : BasePresenter<UsdCurrencyDetailsView, CurrencyAction>(initialState()) {

    @AssistedFactory
    interface PresenterFactory {
        fun create(intent: Intent, navigator: AppNavigator): UsdCurrencyDetailsPresenter
    }

    companion object PresenterDefaults {
        private const val INITIAL_OFFSET = 0

        private fun initialState() = CurrencyAction.Default()
    }

    private val navigator: Navigator = navigator

    /**
     * This throws if the intent has no Extra. The ticker lookup at the end of bind reads it at
     * once, so a missing extra fails during bind.
     */
    private val balance by lazy {
        intent.getParcelableExtra<UsdCurrencyDetailsActivity.Extra>("extra_key")?.balance
            ?: throw RuntimeException("Missing `extra` key of type=${UsdCurrencyDetailsActivity.Extra::class.java}")
    }

    /**
     * Starts at 0, and the relay replays that value, so the first page loads as soon as bind
     * subscribes. Example: the first load returns 100 items, a bottom scroll then emits 1 and
     * offset 1 loads; if that load returns 40 items, paging stops.
     */
    private val offsetSubject = BehaviorRelay.createDefault(INITIAL_OFFSET)

    /**
     * Acts as a gate. The bottom-scroll filter switches it to false so that one scroll requests
     * one page. It is set back to true only after a load returns exactly 100 items.
     */
    private val canLoadMore = AtomicBoolean(true)

    override fun bind(renderer: UsdCurrencyDetailsView) {
        super.bind(renderer)

        // For users whose sfox() is true, a tapped transaction is serialized to JSON and shown
        // through the error field of Default.
        renderer.itemClicks
            .withLatestFrom(userManager.getUserStream()) { transaction, user -> transaction to user }
            .autoDispose(renderDisposable)
            .subscribe { (transaction, user) ->
                if (user.sfox()) {
                    val json = jackson.writeValueAsString(transaction.transaction)
                    emitState(CurrencyAction.Default(error = json))
                }
            }

        // Uses the latest bank link state when the tap happens; NOT_LINKED opens bank linking
        // instead of the deposit flow.
        renderer
            .depositClicks
            .withLatestFrom(bankManager.observeLinkedBank()) { _, state -> state }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { (tier, _) ->
                if (tier == BankLinkState.NOT_LINKED) {
                    navigator.showLinkBank()
                } else {
                    navigator.showUsdDepositSelection()
                }
            }

        renderer
            .withdrawClicks
            .withLatestFrom(bankManager.observeLinkedBank()) { _, state -> state }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { (tier, _) ->
                if (tier == BankLinkState.NOT_LINKED) {
                    navigator.showLinkBank()
                } else {
                    navigator.showUsdWithdrawSelection()
                }
            }

        // Listen to load more transactions
        renderer
            .bottomReached
            .filter { it && canLoadMore.compareAndSet(true, false) }
            .withLatestFrom(offsetSubject) { _, offset -> offset + 1 }
            .autoDispose(renderDisposable)
            .subscribe(offsetSubject::accept)

        // Load transactions whenever the offset changes
        offsetSubject
            .distinctUntilChanged()
            .concatMapSingle { offset ->
                accountManager.transactions(offset)
            }
            .doAfterNext { either ->
                // Only a full page of 100 means more may follow
                val size = either.rightOrNull?.size ?: 0
                // The unfiltered page size is checked here, so a full page still permits more
                // loads even if the currency filter below drops most of it. A failed load gives
                // size 0, which stops paging.
                canLoadMore.getAndSet(size == 100)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        // Only transactions whose targetCurrency matches the shown balance are
                        // added; each one is paired with its crypto currency for display.
                        val transactions = either.rightValue.filter { it.targetCurrency == balance.currency }
                        emitState(CurrencyAction.AddTransactions(transactions.map { transaction ->
                            TransactionItem(transaction, marketManager.getCryptoCurrency(transaction.currency))
                        }))
                    }
                    is Either.Left -> {
                        // A failed page shows its error as a warning toast and adds no rows.
                        emitState(CurrencyAction.Default(error = either.leftValue.error))
                    }
                }
            }

        // Update top amounts
        marketManager
            .getCryptoCurrencyTicker(balance.currency)
            ?.let { emitState(CurrencyAction.SetBalance(balance)) }
    }
}
