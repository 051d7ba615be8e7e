/*
 * Presents the market home screen: on bind it wires renderer click, search and sort streams and
 * manager feeds either to navigator calls or to MainUpdate states passed to emitState. Every
 * subscription is tied to renderDisposable through autoDispose, so each ends with that scope. A
 * MarketPairViewModel supplies the item and ticker relays and takes the debounced filter text. The
 * market list shown combines those items, an optional base-asset filter and the search text.
 */
package unnamed

import android.os.Bundle
import com.evrofen.android.app.feature.main.MainUpdate
import com.evrofen.android.client.response.LinkedBank
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import com.uber.autodispose.autoDispose

class MainTradePresenter(
    private val navigator: AppNavigator,
    private val marketManager: ExchangeApi,
    private val userManager: UserManager,
    private val preferences: UserPreferences,
    private val bankManager: BankManager,
    private val analyticsManager: AnalyticsManager,
    private val eventBus: EventBus) :
        BasePresenter<MainRenderer, MainUpdate>(MainUpdate.MarketUpdate.MarketDefault()) {

    /**
     * Built once per presenter from the same exchange api, and bound to each new render scope in
     * bind.
     */
    private val marketPairViewModel = MarketPairViewModel(marketManager)

    interface Factory {
        fun create(arguments: Bundle?, navigator: AppNavigator): MainTradePresenter
    }

    override fun bind(renderer: MainRenderer) {
        val trade = renderer as MainRenderer
        super.bind(trade)

        val scope = renderDisposable
        marketPairViewModel.bind(scope)

        // Only a bind while the preference flag is set clears the search, and the flag is written
        // false at once.
        if (preferences.isFirstLaunch) {
            emitState(MainUpdate.MarketUpdate.MarketClearSearch)
            preferences.isFirstLaunch = false
        }

        // Signed out, the home tab offers sign-in and account creation instead of the balance.
        emitState(MainUpdate.MarketUpdate.MarketShowWelcomeView(preferences.userId == null))
        trade.signInClicks.autoDispose(scope).subscribe { navigator.showSignIn() }
        trade.createAccountClicks.autoDispose(scope).subscribe { navigator.showCreateAccount() }
        // A tapped market opens its chart.
        trade.currencyItemClicks.autoDispose(scope).subscribe { navigator.showCurrencyChart(it.marketPair.base, it.marketPair.quote) }

        trade.dismissClicks().autoDispose(scope).subscribe {
            emitState(MainUpdate.HomeUpdate.HomeClearError)
        }

        trade.typeSelections().autoDispose(scope).subscribe {

        }

        // onErrorComplete makes a failed addBankAccount end only its own Maybe, so later bank
        // links are still sent.
        trade.bankLinks().flatMapMaybe { linkedBank ->
            bankManager.addBankAccount(linkedBank.first, linkedBank.second).toMaybe().onErrorComplete()
        }.observeOn(AndroidSchedulers.mainThread()).autoDispose(scope).subscribe {

        }

        // withLatestFrom drops currency clicks made before observeLinkedBank has emitted once.
        trade.currencyClicks().withLatestFrom(bankManager.observeLinkedBank(), BiFunction { _: Unit, banking: Pair<BankLinkState, LinkedBank?> ->
                    banking
                })
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope).subscribe {

        }

        // retry() resubscribes after every error with no limit, so the balance feed stays
        // subscribed through failures.
        userManager.portfolioBalanceFeed().retry()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope)
                .subscribe {
            emitState(MainUpdate.MarketUpdate.MarketUpdatePortfolioBalance(it.balance, it.percentage))

        }

        eventBus.events()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // refresh runs once per subscription to the event stream, that is at each
                    // bind.
                    marketManager.refresh()
                }
                .filter { it is Event.Refresh }
                .autoDispose(scope)
                .subscribe {
                }

        // A tapped column header sorts the list in the view; these streams carry those taps.
        Observable.merge(trade.assetsSortChanges, trade.priceSortChanges, trade.volumeSortChanges)
                .autoDispose(scope)
                .subscribe()

        // Search text, debounced
        trade.filteredSearch().debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope).subscribe(marketPairViewModel.filteredCurrency)

        marketManager.marketPairs
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope).subscribe {
            // The chips first, then the one selected by default.
            emitState(MainUpdate.MarketUpdate.MarketCurrencyFilter(it.second))
            emitState(MainUpdate.MarketUpdate.MarketDefaultCurrencyFilter(it.first))
        }

        // Keep the market pair items in sync with the renderer's selections
        val sortedItems = PublishSubject.create<Sequence<MarketItem>>()
        // withLatestFrom ignores toggle changes until itemsRelay has emitted; show false passes
        // the items unchanged.
        trade.assetsSorting().withLatestFrom(marketPairViewModel.itemsRelay, BiFunction a@{ show: Boolean, items: Sequence<MarketItem> ->
            return@a if (!show) {
                items
            } else {
                // The toggle hides the xlm markets from the list shown.
                items.filter { !it.marketPair.base.equals("xlm", ignoreCase = true) }
            }
        })
                .autoDispose(scope)
                .subscribe(sortedItems)
        // combineLatest emits once both sides have a value; startWith supplies an empty search so
        // the list appears before typing, and an empty string is contained in every base.
        // Whichever source emitted last supplies the items, so a new itemsRelay list arrives
        // without the toggle's filter. Example: search "bt" keeps a base of "BTC".
        Observable.combineLatest(
                Observable.merge(marketPairViewModel.itemsRelay, sortedItems),
                trade.searchCurrency().startWith("").debounce(300L, TimeUnit.MILLISECONDS),
                BiFunction { trades: Sequence<MarketItem>, search: String -> trades.filter { it.marketPair.base.contains(search, ignoreCase = true) }.toList() })
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope)
                .subscribe {
            emitState(MainUpdate.MarketUpdate.MarketSetItems(it))
        }

        // Uses its own 200 ms debounce; the remove icon shows whenever the text is non-empty.
        trade.searchCurrency()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .autoDispose(scope)
                .subscribe {
            emitState(MainUpdate.MarketUpdate.MarketShowSearchAssetRemoveIcon(it.isNotEmpty()))
        }

        // Each ticker emission is forwarded unchanged on the main thread.
        marketPairViewModel.tickerRelay
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope)
                .subscribe {
            emitState(MainUpdate.MarketUpdate.MarketUpdateTicker(it))
        }
    }
}
