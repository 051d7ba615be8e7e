package unnamed

import android.os.Bundle

import com.evrofen.android.app.feature.main.presenter.state.InitialState
import com.uber.autodispose.autoDispose
import io.github.aakira.napier.Napier
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables

import kotlin.sequences.Sequence

/**
 * All wallet list state lives in itemsRelay; each handler reads the latest item sequence and
 * pushes a derived one back into the same relay.
 */
class WalletPresenter(
  private val navigator: AppNavigator,
  private val eventBus: EventBus,
  private val preferencesManager: PreferencesManager,
  private val userManager: UserManager,
  private val marketManager: ExchangeApi
) : BasePresenter<WalletRenderer>(InitialState(0)) {

  interface Factory {
    fun create(data: Bundle?, navigator: AppNavigator): WalletPresenter
  }

  private val itemsRelay = EventRelay.create<Sequence<WalletItem>>()

  override fun bind(renderer: WalletRenderer) {
    super.bind(renderer)
    // startWith(Initial) runs the trading check once on bind even if the bus is silent; later,
    // only Initial events repeat it.
    eventBus.events()
      .startWith(BusEvent.Initial)
      .filter { it is BusEvent.Initial }
      .flatMapSingle { preferencesManager.isTradingEnabled() }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(scopeProvider)
      .subscribe {
        if (it) {
          navigator.navigate(TradeDestination)
        } else {
          navigator.navigate(AccountDestination)
        }
      }
    // Taps re-emit the current items unchanged, which re-runs navigator.chart through the
    // itemsRelay subscriber. withLatestFrom drops taps until itemsRelay has emitted once.
    renderer.onTap().withLatestFrom(itemsRelay) { _, items -> items }.autoDispose(scopeProvider).subscribe(itemsRelay)
    // A crypto symbol turns off useGraph only on the item whose asset matches its currency; a fiat
    // symbol turns it off on every item.
    renderer.onTableTap().withLatestFrom(itemsRelay) { symbol, items ->
      when (symbol) {
        is Symbol.CryptoSymbol -> return@withLatestFrom items.map { item -> item.copy(useGraph = false).takeIf { it.asset.symbol == symbol.currency }?: item } // don't force set graph
        is Symbol.FiatSymbol -> return@withLatestFrom items.map { item -> item.copy(useGraph =  false) }
      }
    }.autoDispose(scopeProvider).subscribe(itemsRelay)
    renderer.onLongTap().withLatestFrom(itemsRelay) { (symbol, action), items ->
      when (action) {
        HoldModeAction.ACTION_ROW -> {
          when (symbol) {
            is Symbol.CryptoSymbol -> return@withLatestFrom items.map { item -> item.copy(useGraph = false).takeIf { it.asset.symbol == symbol.currency }?: item }
            is Symbol.FiatSymbol -> return@withLatestFrom items.map { item -> item.copy(useGraph =  false) }
          }
        }

        HoldModeAction.BUY -> {
          // BUY requires a crypto symbol; any other symbol fails the cast.
          return@withLatestFrom items.map { item -> item.copy(useGraph = false).takeIf { it.asset.symbol == (symbol as Symbol.CryptoSymbol).currency }?: item }
        }
      }
    }.autoDispose(scopeProvider).subscribe(itemsRelay)
    renderer.buyTap().withLatestFrom(itemsRelay) { _, items -> items }.autoDispose(scopeProvider).subscribe(itemsRelay)
    renderer.sellTap().withLatestFrom(itemsRelay) { _, items -> items }.autoDispose(scopeProvider).subscribe(itemsRelay)
    renderer.tooltipTap().withLatestFrom(itemsRelay) { _, items -> items }.autoDispose(scopeProvider).subscribe(itemsRelay)
    renderer.depositTap().withLatestFrom(itemsRelay) { _, items -> items }.autoDispose(scopeProvider).subscribe(itemsRelay)
    renderer.withdrawTap().withLatestFrom(itemsRelay) { _, items -> items }.autoDispose(scopeProvider).subscribe(itemsRelay)
    // combineLatest emits only after all three tap streams have emitted at least once, then on
    // every later tap.
    Observables.combineLatest(renderer.onTap(), renderer.onTableTap(), renderer.onLongTap())
      .withLatestFrom(itemsRelay) { _, items -> items }
      .autoDispose(scopeProvider).subscribe(itemsRelay)
    // Every items emission reaches navigator.chart on the main thread, including those fed back by
    // the tap streams.
    itemsRelay.observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe { items -> navigator.chart(items) }
    // retry resubscribes on error, so one failure does not end updates for the rest of the
    // binding.
    marketManager.tickerUpdates().retry().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe { tryToUpdateTicker(it) }
    marketManager.balanceUpdates().retry().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe { setBalances(it.orElse(mutableListOf()))}
    userManager.portfolioUpdates().retry().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe(::setPortfolio) { error ->
      Napier.e("going to update portfolio", error)
    }
    renderer.filterTaps().flatMapSingle { preferencesManager.preference(PreferenceType.FILTER) }
      .autoDispose(scopeProvider).subscribe(::showPreference)
    renderer.sortTaps().flatMapSingle { preferencesManager.updateSort(it) }
      .autoDispose(scopeProvider).subscribe(::showPreference)
    renderer.refreshes().autoDispose(scopeProvider).subscribe {
      marketManager.refresh()
      userManager.refresh()
    }
    // distinctUntilChanged calls showUnit only when the display unit changes, not on every user
    // emission.
    userManager
      .users()
      .observeOn(AndroidSchedulers.mainThread())
      .map { user -> user.displayUnit }
      .distinctUntilChanged().autoDispose(scopeProvider).subscribe(::showUnit)
  }

  /**
   * Like the helpers below, this takes one items value from the relay and accepts the updated
   * sequence back.
   */
  private fun tryToUpdateTicker(update: TickerUpdate) =
    itemsRelay.take(1).subscribe { items ->
      when (update) {
        is SingleTickerUpdate -> itemsRelay.accept(items.update(update.symbol, update.ticker))
        is MultiTickerUpdate -> itemsRelay.accept(items.updateAll(update.tickers))
      }
    }

  /**
   * An empty balance list is treated as having no balances, not as an update with nothing in it.
   */
  private fun setBalances(balances: MutableList<Balance>) = itemsRelay.take(1).subscribe { items ->
    if (balances.isNotEmpty()) {
      itemsRelay.accept(items.setBalances(balances))
    } else {
      itemsRelay.accept(items.noBalances())
    }
  }

  private fun setPortfolio(portfolio: Portfolio) = itemsRelay.take(1).subscribe { items -> itemsRelay.accept(items.setPortfolio(portfolio)) }

  private fun showPreference(preference: Preference<*>) = itemsRelay.take(1).subscribe { items -> itemsRelay.accept(items.setPreference(preference.type, preference)) }

  private fun showUnit(unit: DisplayUnit) = itemsRelay.take(1).subscribe { items -> itemsRelay.accept(items.setPreference(unit)) }
}
