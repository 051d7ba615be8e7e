/*
 * Loads the transaction history page by page for a view, filters it by asset and by the trade and
 * transfer checkboxes, and emits list actions to the renderer. Offsets flow from offsetRelay into
 * one request at a time, and each returned page is merged into transactionsStateRelay. Both state
 * changes and filter changes run LoadingState.withFilters and emit either a full replacement or an
 * append. Nothing starts until bind is called, and every subscription there is tied to
 * renderDisposable.
 */
package com.evrofen.android.app.feature.transaction

import android.os.Bundle
import com.fasterxml.jackson.databind.ObjectMapper
import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.Transaction
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AccountManager
import com.jakewharton.rxrelay2.BehaviorRelay
import unnamed.Event
import unnamed.BasePresenter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import unnamed.EventBus
import unnamed.AppNavigator
import unnamed.TransactionFilters
import unnamed.TransactionItem
import unnamed.TransactionView
import unnamed.UserManager

class TransactionPresenter(
    private val navigator: AppNavigator,
    private val eventBus: EventBus,
    private val accountManager: AccountManager,
    private val userManager: UserManager,
    private val jackson: ObjectMapper,
) : BasePresenter<TransactionView, TransactionAction2>(TransactionAction2.Default()) {
    /**
     * Holds the accumulated list, the latest page and a flag for whether that page was appended;
     * the flag picks AddTransactions with new over SetTransactions with all.
     */
    data class LoadingState(
        val all: List<Transaction> = emptyList(),
        val new: List<Transaction> = emptyList(),
        val appending: Boolean = false,
    ) {
        /**
         * The three filters stack. For example, trades=true, transactions=false,
         * currencies=["BTC"] keeps only BUY or SELL entries whose targetCurrency is "BTC", while
         * trades and transactions both true leave nothing, since no action passes both checks.
         */
        fun withFilters(
            currencies: List<String>,
            trades: Boolean,
            transactions: Boolean,
        ): LoadingState {
            fun List<Transaction>.filtered(): List<Transaction> {
                return asSequence()
                    .filter {
                        !trades ||
                            it.action == TransactionAction.SELL || it.action == TransactionAction.BUY
                    }
                    .filter {
                        !transactions ||
                            it.action == TransactionAction.DEPOSIT || it.action == TransactionAction.WITHDRAW
                    }
                    .filter {
                        currencies.isEmpty() ||
                            currencies.contains(it.targetCurrency)
                    }
                    .toList()
            }

            return copy(
                all = all.filtered(),
                new = new.filtered(),
            )
        }
    }

    /**
     * Starts with an empty state, so firstOrError in the request chain always has a value to zip
     * with.
     */
    private val transactionsStateRelay =
        BehaviorRelay.createDefault(LoadingState())
    /**
     * Starts at the first page, so binding requests page 0 at once.
     */
    private val offsetRelay = BehaviorRelay.createDefault(0)

    // Whether reaching the bottom of the list may load the next page
    val atBottom = AtomicBoolean(true)

    override fun bind(renderer: TransactionView) {
        super.bind(renderer)

        // Start over from the first page
        eventBus.events()
            .filter { it == Event.Refresh }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                atBottom.set(true)
                offsetRelay.accept(0)
            }

        // Each true event while atBottom is set asks for the page after the latest offset: a
        // latest offset of 2 emits 3.
        renderer.historyEvents
            .filter { it && atBottom.get() }
            .withLatestFrom(offsetRelay) { _, offset -> offset + 1 }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { offsetRelay.accept(it) }

        // Each offset starts a request, one at a time, whose page is merged into the state that
        // the previous page left.
        offsetRelay.concatMapSingle { offset ->
            accountManager.transactions(offset)
                .doOnSuccess(TransactionLimitCheck(this)::invoke)
                .zipWith(
                    transactionsStateRelay.firstOrError(),
                    MergeTransactionsFunction(offset),
                )
        }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                // Only a right value replaces the state; any other result leaves the current list
                // unchanged.
                it.rightOrNull?.let(transactionsStateRelay::accept)
            }

        // The empty start value lets the filter streams combine before the user picks an asset.
        val assetSelectedChanges = renderer.assetSelectedChanges
            .startWith(emptyList<CryptoCurrency>())
            .map { filters -> filters.map { it.symbol } }

        // The subjects replay the latest checkbox state to both the combineLatest below and the
        // withLatestFrom on state. No list is emitted until both checkboxes have reported once.
        val tradesFilter = BehaviorSubject.create<Boolean>()
        renderer.tradesCheckedChanges.subscribe(tradesFilter)
        val transactionsFilter = BehaviorSubject.create<Boolean>()
        renderer.transactionsCheckedChanges.subscribe(transactionsFilter)

        // A filter change re-filters the latest state and always emits the full list, even if that
        // state was an appended page.
        Observable.combineLatest(
            assetSelectedChanges,
            tradesFilter,
            transactionsFilter,
        ) { currencies, trades, transactions ->
            TransactionFilters(currencies, trades, transactions)
        }
            .withLatestFrom(transactionsStateRelay) { changes, state ->
                state.withFilters(
                    changes.currencies,
                    changes.trades,
                    changes.transactions,
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                emitState(
                    TransactionAction2.SetTransactions(
                        it.all
                            .map(::TransactionItem),
                    ),
                )
            }

        // State changes that arrive before all three filter streams have a value are dropped.
        transactionsStateRelay.withLatestFrom(
            assetSelectedChanges,
            tradesFilter,
            transactionsFilter,
        ) { state: LoadingState, currencies: List<String>, trades: Boolean, transactions: Boolean ->
            state.withFilters(currencies, trades, transactions)
        }.observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { transactions ->
                val append = transactions.appending
                if (append) emitState(
                    TransactionAction2.AddTransactions(
                        transactions.new
                            .map(::TransactionItem),
                    ),
                ) else emitState(
                    TransactionAction2.SetTransactions(
                        transactions.all
                            .map(::TransactionItem),
                    ),
                )
            }

        // Skips the empty start value so only real selections reach the view.
        assetSelectedChanges
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                it.map(String::uppercase)
                    .also {
                        emitState(TransactionAction2.SetSelectedAssets(it))
                    }
            }

        // The empty set gives withLatestFrom a value, so clicks made before any selection still
        // open the filter with an empty list.
        renderer.filterClicks
            .withLatestFrom(
                Observable.merge(
                    renderer.assetSelectedChanges,
                    Observable.just(emptySet<CryptoCurrency>()),
                ),
            ) { _, selected -> selected }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { selected ->
                navigator.showAssetFilter(selected.toList())
            }

        // Clicks arriving before the user stream emits are dropped.
        renderer.historyItemClicks
            .withLatestFrom(userManager.getUserStream()) { item, user -> Pair(item, user) }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (item, user) ->
                if (user.sfox())
                    jackson.writeValueAsString(item.transaction)
                        .let { emitState(TransactionAction2.Default(message = it)) }
            }

        // Every user emission is forwarded, so the view follows later user updates too.
        userManager.getUserStream()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                emitState(TransactionAction2.SetUser(it))
            }
    }

    /**
     * Builds a presenter from optional arguments and the navigator to use.
     */
    interface TransactionPresenterFactory {
        fun create(args: Bundle?, navigator: AppNavigator): TransactionPresenter
    }

    companion object {
        /**
         * Matches the value offsetRelay starts with and the value a refresh resets it to.
         */
        const val INITIAL_OFFSET = 0
    }
}
