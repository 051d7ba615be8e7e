package unnamed

import android.os.Bundle

import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity
import com.evrofen.android.app.feature.main.MainUpdate.PortfolioUpdate
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.math.BigDecimal

/**
 * The wallet tab: the balances joined with their currencies and tickers, in the order of the
 * column header tapped last; the total balance with its change; deposit, withdraw and row taps.
 */
class WalletPresenter(
  private val navigator: AppNavigator,
  private val eventBus: EventBus,
  private val preferencesManager: UserPreferences,
  private val userManager: UserManager,
  private val marketManager: ExchangeApi
) : BasePresenter<WalletScreen, PortfolioUpdate>(PortfolioUpdate.PortfolioDefault()) {

  interface Factory {
    fun create(data: Bundle?, navigator: AppNavigator): WalletPresenter
  }

  override fun bind(renderer: WalletScreen) {
    super.bind(renderer)
    // A balance whose currency has no ticker entry (USD among them) gets a currency made of its
    // symbol and no ticker.
    val items = Observables.combineLatest(marketManager.balances, marketManager.cryptoCurrencyTickers) { balances, tickers ->
      val bySymbol = tickers.associateBy { it.currency.symbol.lowercase() }
      balances.map { balance ->
        val entry = bySymbol[balance.currency.lowercase()]
        WalletItem(balance, entry?.currency ?: CryptoCurrency(symbol = balance.currency, name = balance.currency.uppercase()), entry?.ticker)
      }
    }
    // The header tapped last decides the order; until one is tapped the balances keep the order
    // they came in.
    val order = Observable.merge(
      listOf(
        renderer.assetsSortChanges.map { sortItems(it) { item -> item.currency.symbol.lowercase() } },
        renderer.priceSortChanges.map { sortItems(it) { item -> item.ticker?.last ?: BigDecimal.ZERO } },
        renderer.balanceSortChanges.map { sortBy(it) { balance -> balance.balance } },
        renderer.balanceVisibilityChanges.map { sortBy(it) { balance -> balance.available } },
        renderer.ptsSortChanges.map { sortBy(it) { balance -> balance.tradingWallet } },
        renderer.equitySortChanges.map { sortBy(it) { balance -> balance.borrowWallet } },
        renderer.pendingSortChanges.map { sortBy(it) { balance -> balance.collateralWallet } },
        renderer.exposureSortChanges.map { sortBy(it) { balance -> balance.stakingWallet } }
      )
    ).startWith(sortBy(SortDirection.NONE) { balance -> balance.balance })
    Observables.combineLatest(items, order) { list, sort -> sort(list) }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(
        { emitState(PortfolioUpdate.PortfolioSetBalances(it)) },
        { emitState(PortfolioUpdate.PortfolioDefault(it.message, false)) }
      )

    // Only the total and its change are shown from the portfolio balance.
    userManager.portfolioBalanceFeed()
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe({ emitState(PortfolioUpdate.PortfolioUpdateBalancePercent(it.balance, it.percentage)) }, Logger::logException)

    marketManager.allTickers
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe({ emitState(PortfolioUpdate.PortfolioUpdateTicker(it)) }, Logger::logException)

    userManager.getUserStream()
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe({ emitState(PortfolioUpdate.PortfolioUser(it.postTradeSettlementEnabled, it.marginEnabled)) }, Logger::logException)

    handleTransfer(renderer.depositClicks, CurrencySelectionActivity.TransferType.DEPOSIT)
    handleTransfer(renderer.withdrawClicks, CurrencySelectionActivity.TransferType.WITHDRAW)

    // USD has its own details screen.
    renderer.walletItemClicks
      .autoDispose(renderDisposable)
      .subscribe { item ->
        if (item.balance.currency.equals("usd", ignoreCase = true)) {
          navigator.showUsdCurrencyDetails(item.balance)
        } else {
          navigator.showCurrencyDetails(item.balance)
        }
      }
  }

  /**
   * While deposit and withdraw are disabled nothing opens and only the error is cleared; without
   * a session the get-started screen opens instead of the currency picker.
   */
  private fun handleTransfer(clicks: Observable<Unit>, type: CurrencySelectionActivity.TransferType) {
    clicks
      // Signed out there is no user to ask: the get-started screen opens below.
      .flatMapSingle { if (preferencesManager.accessToken == null) Single.just(false) else userManager.isDepositWithdrawDisabled() }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { depositWithdrawDisabled ->
        if (depositWithdrawDisabled) {
          emitState(PortfolioUpdate.PortfolioClearError)
        } else if (preferencesManager.accessToken != null) {
          navigator.showCurrencyPick(type)
        } else {
          navigator.showGetStarted()
        }
      }
  }

  /**
   * NONE keeps the order given; the other directions order the rows by the amount picked from
   * each balance.
   */
  private fun sortBy(direction: SortDirection, amount: (Balance) -> BigDecimal) = sortItems(direction) { amount(it.balance) }

  /** The same for the asset's symbol or price (a balance without a ticker has none). */
  private fun <T : Comparable<T>> sortItems(direction: SortDirection, key: (WalletItem) -> T): (List<WalletItem>) -> List<WalletItem> = { list ->
    when (direction) {
      SortDirection.NONE -> list
      SortDirection.ASCENDING -> list.sortedBy(key)
      SortDirection.DESCENDING -> list.sortedByDescending(key)
    }
  }
}
