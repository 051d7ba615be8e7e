/*
 * Keeps the latest market list from the exchange's order book sequence and pushes it, filtered by
 * the chosen quote currency, into itemsRelay. Each emission of itemsRelay is mapped on the main
 * thread into plain and USD ticker pair lists. Those two lists decide which tickers from
 * getAllTickers reach tickerRelay. Nothing flows until bind is called, and every subscription made
 * there ends with the given scope.
 */
package unnamed

import com.evrofen.android.client.response.Ticker
import java.util.concurrent.TimeUnit
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.subjects.BehaviorSubject
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

class MarketPairViewModel(val marketManager: ExchangeApi) {

  var markets: List<MarketItem> = emptyList()

  val tickerPairs : BehaviorRelay<List<String>> = BehaviorRelay.create()
  val usdTickerPairs : BehaviorRelay<List<String>> = BehaviorRelay.create()
  val itemsRelay: BehaviorRelay<Sequence<MarketItem>> = BehaviorRelay.create()
  val filteredCurrency: BehaviorSubject<String> = BehaviorSubject.create()
  val tickerRelay: BehaviorSubject<Ticker> = BehaviorSubject.create()

  fun bind(fragmentLifecycle: ScopeProvider) {
    marketManager
        .orderBookSequence
        .`as`(AutoDispose.autoDisposable(fragmentLifecycle))
        .subscribe {
          // Cached so the currency subscription below can refilter without waiting for a new order
          // book.
          markets = it.toList()
          // Null until a currency is first set, and null is treated like "ALL", so every market is
          // shown.
          val currency = filteredCurrency.value
          itemsRelay.accept(
              if (currency == null || currency == "ALL") markets.asSequence()
              else markets.filter { item -> item.marketPair.quote == currency }.asSequence())
        }
    // Only the last currency set within 300 ms is applied. "ALL" keeps every market. Any other
    // value keeps markets quoted in that currency.
    filteredCurrency
        .debounce(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable(fragmentLifecycle))
        .subscribe { currency ->
          val quote: List<MarketItem> = when (currency) {
            "ALL" -> { markets }
            else ->  { markets.filter { it.marketPair.quote == currency } }
          }
          // Example: currency "USD" keeps only items whose marketPair.quote is "USD". An unknown
          // currency yields an empty sequence.
          itemsRelay.accept(quote.asSequence())
        }

    // Items whose ticker is null are dropped by mapNotNull, so the pair list can be shorter than
    // the item count.
    itemsRelay.observeOn(AndroidSchedulers.mainThread())
        .map(TickerPairMapper)
        .`as`(AutoDispose.autoDisposable(fragmentLifecycle))
        .subscribe(tickerPairs)

    itemsRelay.observeOn(AndroidSchedulers.mainThread())
        .map(UsdTickerPairMapper)
        .`as`(AutoDispose.autoDisposable(fragmentLifecycle))
        .subscribe(usdTickerPairs)

    // withLatestFrom discards tickers that arrive before both tickerPairs and usdTickerPairs hold
    // a value. On any error, retry resubscribes to getAllTickers with no limit.
    marketManager
        .getAllTickers()
        .withLatestFrom(tickerPairs, usdTickerPairs, TickerMarketCombiner)
        .filter(TickerPairFilter)
        .retry()
          .observeOn(AndroidSchedulers.mainThread())
          .`as`(AutoDispose.autoDisposable(fragmentLifecycle))
          .subscribe { (ticker, _, _) -> tickerRelay.onNext(ticker) }
  }

  companion object {
    private object TickerMarketCombiner: (Ticker, List<String>, List<String>) -> Triple<Ticker, List<String>, List<String>> {

      override fun invoke(ticker: Ticker, marketPair: List<String>, usdMarketPair: List<String>): Triple<Ticker, List<String>, List<String>> {
        return Triple(ticker, marketPair, usdMarketPair)
      }
    }

    private object TickerPairFilter: (Triple<Ticker, List<String>, List<String>>) -> Boolean {

      override fun invoke(pair: Triple<Ticker, List<String>, List<String>>): Boolean {
        val (ticker, marketPair, usdMarketPair) = pair
        // A ticker passes if its pair appears in either list. A ticker whose pair is in neither
        // list is dropped.
        return (marketPair.contains(ticker.pair) || usdMarketPair.contains(ticker.pair))
      }
    }

    private object TickerPairMapper: (Sequence<MarketItem>) -> List<String> {

      override fun invoke(items: Sequence<MarketItem>): List<String> {
        return items.toList().mapNotNull { it.marketPair.ticker?.pair }
      }
    }

    /**
     * Same as TickerPairMapper but reads usdTicker, so markets without a USD ticker add nothing.
     */
    private object UsdTickerPairMapper: (Sequence<MarketItem>) -> List<String> {

      override fun invoke(items: Sequence<MarketItem>): List<String> {
        return items.toList().mapNotNull { it.marketPair.usdTicker?.pair }
      }
    }
  }
}
