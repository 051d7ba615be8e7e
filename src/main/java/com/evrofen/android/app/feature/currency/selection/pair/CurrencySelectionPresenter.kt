/*
 * Drives the pair selection screen. On bind it wires the renderer's streams to a
 * MarketPairViewModel, narrows that model's items by the search text, and emits view states back
 * to the renderer. Currency choices from the view feed the model's filteredCurrency. Market pairs
 * from ExchangeApi supply the filter's currency list and its default. Clicks on a pair navigate
 * according to the kind read lazily from the intent. Every subscription is scoped to
 * renderDisposable through autoDispose.
 */
package com.evrofen.android.app.feature.currency.selection.pair

import android.content.Intent
import com.evrofen.android.app.feature.currency.selection.pair.PairSelectionActivity.PairKind
import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.AppNavigator
import unnamed.BankManager
import io.reactivex.Observable
import unnamed.ExchangeApi
import unnamed.MarketPairViewModel
import unnamed.AppNavigator as Navigator
import unnamed.PairSelectionRenderer
import unnamed.BasePresenter
import unnamed.UserManager

class CurrencySelectionPresenter @AssistedInject constructor(
    @Assisted navigator: Navigator,
    @Assisted val intent: Intent,
    private val marketManager: ExchangeApi,
    private val bankManager: BankManager,
    private val userManager: UserManager
) : BasePresenter<PairSelectionRenderer, ViewState>(
    initialState = ViewState.Default()
) {
  
  private val navigator: AppNavigator = navigator
  private val marketFilter = MarketPairViewModel(marketManager)

  // Selection kind read once from the launching intent.
  private val extra by lazy(ExtraSelectionProvider(this))

  override fun bind(renderer: PairSelectionRenderer) {
    super.bind(renderer)
    marketFilter.bind(renderDisposable)
    // Waits until the selected currency has been stable for 300 ms before passing it to the
    // filter, so quick changes collapse into one.
    renderer.selectedCurrency()
        .debounce(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe(marketFilter.filteredCurrency)

    Observable
        .combineLatest(
            marketFilter.itemsRelay,
            renderer.searchTextChanges()
                .startWith("")
                .debounce(300, TimeUnit.MILLISECONDS),
            QueryFilter
        )
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { list ->
          emitState(ViewState.SetMarketItem(list.toList()))
        }

    marketManager.marketPairs
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { pair ->
          emitState(ViewState.CurrencyFilter(pair.second))
          // The currency list (the pair's second value) is emitted before the default currency
          // (its first), so the list is rendered before the default is applied.
          emitState(ViewState.DefaultCurrencyFilter(pair.first))
        }

    renderer.balanceItemClicks()
        .observeOn(AndroidSchedulers.mainThread())
        .autoDispose(renderDisposable)
        .subscribe { nf ->
          when (extra) {
            // Reading extra here triggers the lazy intent lookup on the first click, which throws
            // if the extra is absent. BUY_SELL opens a trade order and TRADE opens a chart for the
            // clicked base and quote. STAKE ignores the click.
            PairKind.BUY_SELL -> navigator.showTradeOrder(nf.marketPair.base,nf.marketPair.quote)
            PairKind.TRADE -> navigator.showCurrencyChart(nf.marketPair.base,nf.marketPair.quote)
            else -> return@subscribe
          }
        }
  }

  @AssistedFactory
  interface Factory {
    fun create(intent: Intent, navigator: Navigator): CurrencySelectionPresenter
  }
}
