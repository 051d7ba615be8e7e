package unnamed

import android.os.Bundle
import com.evrofen.android.app.feature.main.MainUpdate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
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

    private val marketPairViewModel = MarketPairViewModel(marketManager)

    interface Factory {
        fun create(arguments: Bundle?, navigator: AppNavigator): MainTradePresenter
    }

    override fun bind(renderer: MainRenderer) {
        val trade = renderer as MainRenderer
        super.bind(trade)

        // All subscriptions below are disposed through this scope.
        val scope = renderDisposable
        marketPairViewModel.bind(scope)

        // Runs once. The flag is cleared right after the first clear-search state is emitted.
        if (preferences.isFirstLaunch) {
            emitState(MainUpdate.MarketUpdate.MarketClearSearch)
            preferences.isFirstLaunch = false
        }

        trade.dismissClicks().autoDispose(scope).subscribe {
            emitState(MainUpdate.MarketUpdate.MarketDismiss.instance)
        }

        trade.typeSelections().autoDispose(scope).subscribe {

        }

        trade.bankLinks().flatMap { linkedBank ->
            bankManager.linkBankWithYodlee(linkedBank.first, linkedBank.second)
        }.observeOn(AndroidSchedulers.mainThread()).autoDispose(scope).subscribe {

        }

        // Clicks made before bankingStatus has emitted are dropped by withLatestFrom.
        trade.currencyClicks().withLatestFrom(bankManager.bankingStatus(), BiFunction { _: Unit, banking: Banking ->
                    banking
                })
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope).subscribe {

        }

        // Resubscribes after every error, with no limit on attempts.
        userManager.portfolio().retry()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope)
                .subscribe {

        }

        eventBus.events()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // A market refresh is triggered on every subscription to the event stream.
                    marketManager.refresh()
                }
                .filter { it.data != "" }
                .autoDispose(scope)
                .subscribe {
                }

        // Search text, debounced
        trade.filteredSearch().debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope).subscribe(marketPairViewModel.filteredCurrency)

        marketManager.filterCurrencies()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope).subscribe {
        }

        // Keep the market pair items in sync with the renderer's selections
        trade.assetsSorting().withLatestFrom(marketPairViewModel.itemsRelay, BiFunction a@{ show: Boolean, items: List<MarketItem> ->
            return@a if (!show) {
                items
            } else {
                // The sorting, selection and availability handlers all read and write itemsRelay,
                // so each one changes the list the others left behind.
                items.filter { !it.model.xlm }
            }
        })
                .autoDispose(scope)
                .subscribe(marketPairViewModel.itemsRelay)
        // A selection with a parent leaves items unchanged. Otherwise items whose base currency
        // matches the selected currency, ignoring case, become unavailable. Any other child kind
        // makes every item available.
        trade.baseSelections().withLatestFrom(marketPairViewModel.itemsRelay,
                BiFunction a@{ selection: Selection<MarketItem>, items: List<MarketItem> ->
                    if (selection.parent != null) {
                        return@a items
                    }
                    return@a items.map {
                        MarketItem(it.model.copy(available = when (selection.child) {
                            is Selection.Item.Item -> !it.model.baseCurrency.name.equals(selection.child.currency.name, ignoreCase = true)
                            else -> true
                        }), it.parent, it.shouldAnimate, it.isNew)
                    }
                })
                .autoDispose(scope)
                .subscribe(marketPairViewModel.itemsRelay)
        // Same rule as base selections, but compared against the quote currency.
        trade.counterSelections().withLatestFrom(marketPairViewModel.itemsRelay,
                BiFunction a@{ selection: Selection<MarketItem>, items: List<MarketItem> ->
                    if (selection.parent != null) {
                        return@a items
                    }
                    return@a items.map {
                        MarketItem(it.model.copy(available = when (selection.child) {
                            is Selection.Item.Item -> !it.model.quoteCurrency.name.equals(selection.child.currency.name, ignoreCase = true)
                            else -> true
                        }), it.parent, it.shouldAnimate, it.isNew)
                    }
                })
                .autoDispose(scope)
                .subscribe(marketPairViewModel.itemsRelay)
        // Emits only once all three inputs have emitted. Availability is then recomputed from each
        // item's inputs alone, overwriting the flags the selection handlers set.
        Observables.combineLatest(
                trade.assetsSorting(),
                trade.baseSelections(),
                trade.counterSelections())
                .withLatestFrom(marketPairViewModel.itemsRelay,
                        BiFunction { _: Triple<Boolean, Selection<MarketItem>, Selection<MarketItem>>, items: List<MarketItem> ->
                            items.map {
                                MarketItem(it.model.copy(available = when (it.model.inputs) {
                                    is Inputs.Dollar -> {
                                        // Dollar items are unavailable when the base currency
                                        // equals the counter currency. A null counter never
                                        // matches, so the item stays available.
                                        !it.model.baseCurrency.name.equals(it.model.counter?.currency?.name, ignoreCase = true)
                                    }
                                    is Inputs.Crypto -> true
                                }), it.parent, it.shouldAnimate, it.isNew)
                            }
                        })
                .autoDispose(scope)
                .subscribe(marketPairViewModel.itemsRelay)

        // startWith lets this combination emit before any search text is typed. The search side is
        // debounced 300 ms.
        Observable.combineLatest(
                marketPairViewModel.itemsRelay,
                trade.searchCurrency().startWith("").debounce(300L, TimeUnit.MILLISECONDS),
                BiFunction { trades: List<MarketItem>, _: String -> trades })
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope)
                .subscribe {
        }

        // Debounced separately at 200 ms, so it fires before the combined stream above.
        trade.searchCurrency()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .autoDispose(scope)
                .subscribe {
        }

        marketPairViewModel.tickerRelay
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(scope)
                .subscribe {

        }
    }
}
