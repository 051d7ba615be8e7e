/*
 * Presenter for the currency selection screen. On bind it emits the title for the transfer type
 * taken from the intent. It loads tickers and balances together and caches the merged list in a
 * behavior relay, and search text filters that cached list. A click is paired with the latest bank
 * link state and user, routed to a navigator screen, and then the screen closes. Every
 * subscription is tied to renderDisposable through AutoDispose.
 */
package com.evrofen.android.app.feature.currency.selection.currency

import android.content.Intent
import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity.TransferType
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrencyTicker
import com.evrofen.android.client.response.User
import com.evrofen.android.networking.retrofit.ErrorResponse
import java.util.concurrent.TimeUnit
import unnamed.BalanceItem
import io.reactivex.functions.BiFunction
import unnamed.Either
import unnamed.AppNavigator as Navigator
import unnamed.CurrencySelectionRenderer
import io.reactivex.Single
import unnamed.ExchangeApi
import unnamed.BankManager
import unnamed.UserManager
import com.jakewharton.rxrelay2.BehaviorRelay
import unnamed.BasePresenter
import unnamed.BankLinkState
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import kotlin.Pair
import kotlin.comparisons.compareValues
import kotlin.collections.sortedWith
import kotlin.Comparator

class CurrencySelectionViewModel(
    navigator: Navigator,
    val intent: Intent,
    private val marketManager: ExchangeApi,
    private val bankManager: BankManager,
    private val userManager: UserManager
) : BasePresenter<CurrencySelectionRenderer, ViewUpdate>(
        ViewUpdate.Default()) {
    private val navigator: Navigator = navigator
    private val balanceItemsRelay = BehaviorRelay.create<List<BalanceItem>>()
    /**
     * Read from the intent on first access, which is the title emission in bind. It throws if the
     * extra is missing.
     */
    private val selection by lazy(ExtraSelectionLoader(this))

    override fun bind(renderer: CurrencySelectionRenderer) {
        super.bind(renderer)

        emitState(ViewUpdate.SetTitle(selection))

        // startWith("") requests the full list once the 300 ms debounce ends. withLatestFrom drops
        // any search value that arrives before the relay holds a list. The load subscription below
        // shows the full list by itself in that case.
        renderer.searchTextChanges
                .startWith("")
                .debounce(300, TimeUnit.MILLISECONDS)
                .withLatestFrom(balanceItemsRelay, BalanceSearchFilter())
                .`as`(AutoDispose.autoDisposable(renderDisposable))
                .subscribe { items -> emitState(ViewUpdate.SetBalances(items)) }

        // zip waits for both requests. doOnSuccess caches a successful list in the relay before
        // subscribe renders it, so any later search has a list to filter.
        Single.zip(marketManager.cryptoCurrencyList, userManager.balances(), BalanceZipper())
                .doOnSuccess { result -> result.rightOrNull()?.let(balanceItemsRelay::accept) }
                .`as`(AutoDispose.autoDisposable(renderDisposable))
                .subscribe { output ->
                    when (output) {
                        is Either.Left -> emitState(ViewUpdate.Default(error = output.leftValue.error))
                        is Either.Right -> emitState(ViewUpdate.SetBalances(output.rightValue))
                    }
                }


        // A click is dropped if the bank link stream or the user stream has not emitted yet.
        // Navigation is moved to the main thread.
        renderer.balanceItemClicks
                .withLatestFrom(bankManager.observeLinkedBank(), userManager.getUserStream(), BalanceItemCombiner())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(renderDisposable))
                .subscribe { (item, bankStatus, user) ->
                    val (balance, _) = item
                    val (twoFaMethod) = bankStatus
                    // Only the exact lowercase code "usd" counts as fiat. Every other currency
                    // takes the non-fiat branch.
                    val isFiat = balance.currency == "usd"
                    // For a deposit, usd goes to bank linking when no bank is linked and to USD
                    // deposit selection otherwise; any other currency goes to deposit
                    // confirmation. For a withdrawal, usd goes to USD withdraw selection; any
                    // other currency goes to the amount screen when twofaEnabled is 1 and to
                    // two-factor setup otherwise.
                    when (selection) {
                        TransferType.DEPOSIT -> {
                            if (isFiat) {
                                if (twoFaMethod == BankLinkState.NOT_LINKED) {
                                    navigator.showLinkBank()
                                } else {
                                    navigator.showUsdDepositSelection()
                                }
                            } else {
                                navigator.showDepositConfirm(balance)
                            }
                        }
                        TransferType.WITHDRAW -> {
                            if (isFiat) {
                                navigator.showUsdWithdrawSelection()
                            } else if (user.twofaEnabled == 1) {
                                navigator.showWithdrawAmount(balance)
                            } else {
                                navigator.showEnableTwoFactor(balance)
                            }
                        }
                    }
                    // Runs after every branch, so this screen closes once the next one opens.
                    navigator.close()
                }
    }

    /**
     * An empty search returns all items. Otherwise it does a case-sensitive substring match on the
     * balance currency or the ticker currency name, and a null name does not match. For example,
     * "bt" matches "btc" but not "BTC".
     */
    private class BalanceSearchFilter : BiFunction<String, List<BalanceItem>, List<BalanceItem>> {
        override fun apply(search: String, items: List<BalanceItem>): List<BalanceItem> {
            return if (search.isEmpty()) items else items.filter { (balance, cryptoCurrency) ->
                balance.currency.contains(search) || cryptoCurrency?.name?.contains(search) ?: false
            }
        }
    }

    /**
     * A ticker error takes precedence over a balance error. The result has one item per ticker, so
     * a balance with no matching ticker is dropped. A ticker with no balance gets Balance(symbol).
     * If two balances share a currency, associateBy keeps the last one.
     */
    private class BalanceZipper : BiFunction<Either<ErrorResponse, List<CryptoCurrencyTicker>>, Either<ErrorResponse, List<Balance>>, Either<ErrorResponse, List<BalanceItem>>> {
        override fun apply(tickers: Either<ErrorResponse, List<CryptoCurrencyTicker>>, balances: Either<ErrorResponse, List<Balance>>): Either<ErrorResponse, List<BalanceItem>> {
            return when (tickers) {
                is Either.Right -> when (balances) {
                    is Either.Right -> {
                        val index = balances.rightValue.associateBy { it.currency }
                        val items = tickers.rightValue
                                .map { ticker ->
                                    BalanceItem(index[ticker.currency.symbol] ?: Balance(ticker.currency.symbol), ticker.currency)
                                }
                                .sortedWith(BalanceComparator())
                        Either.Right(items)
                    }
                    is Either.Left -> balances
                }
                is Either.Left -> tickers
            }
        }
    }

    private class BalanceComparator : Comparator<BalanceItem> {
        override fun compare(o1: BalanceItem, o2: BalanceItem): Int {
            // The arguments are swapped, so the order is descending: balances 5 and 2 are listed
            // as 5 then 2. sortedWith is stable, so equal balances keep their ticker order.
            return compareValues(o2.balance.balance, o1.balance.balance)
        }
    }

    /**
     * Packs the three latest values into a Triple so the click subscriber can destructure them.
     */
    private class BalanceItemCombiner : Function3<BalanceItem, Pair<BankLinkState, *>, User, Triple<BalanceItem, Pair<BankLinkState, *>, User>> {
        override fun apply(balanceItem: BalanceItem, bankStatus: Pair<BankLinkState, *>, user: User): Triple<BalanceItem, Pair<BankLinkState, *>, User> {
            return Triple(balanceItem, bankStatus, user)
        }
    }

    /**
     * The intent and navigator are supplied for each screen, while the other constructor
     * dependencies come from injection.
     */
    interface Factory {
        fun create(intent: Intent, navigator: Navigator): CurrencySelectionViewModel
    }
}
