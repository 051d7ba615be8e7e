/*
 * Drives a currency-pair trading screen: bind wires the renderer's input streams and the market,
 * trade, chart and user feeds into ChartAction states passed to emitState. Price and depth charts
 * flow through two BehaviorRelays, which both render the charts and, zipped together, trigger
 * Dismiss. Open orders are merged into a map held by a relay, while completed fills are paged in
 * through pager and accumulated in recentFills. Balances and the ticker price are cached in relays
 * once the ticker loads, so buy and sell clicks can open the order sheet with current values.
 * Every subscription is tied to renderDisposable.
 */
package com.evrofen.android.app.feature.currency.chart

import android.content.Context
import android.content.Intent
import com.fasterxml.jackson.databind.ObjectMapper
import com.jakewharton.rxrelay2.BehaviorRelay
import com.evrofen.android.R
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.response.OrderBook
import com.evrofen.android.client.response.OrderBookOffer
import com.evrofen.android.client.response.PriceDirection
import com.evrofen.android.client.response.Spread
import com.uber.autodispose.autoDispose
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.ChartPayload
import com.github.mikephil.charting.data.CombinedData
import unnamed.ChartManager
import unnamed.ChartType
import unnamed.CurrencyChartRenderer
import unnamed.CurrencyFormatter
import unnamed.ExperimentSource
import unnamed.Granularity
import unnamed.ExchangeApi
import unnamed.AppNavigator as Navigator
import unnamed.Option
import unnamed.OpenOrder
import unnamed.OrderBookOfferItem
import unnamed.OrderItem
import unnamed.Either
import unnamed.LoadState
import unnamed.PagingStateHolder
import unnamed.TradeManager
import unnamed.OrderSide
import unnamed.Tuples
import unnamed.UserManager
import unnamed.WordCapitalizer
import unnamed.percentChange

class CurrencyChartPresenter(
  navigator: Navigator,
  val intent: Intent,
  val context: Context,
  val userManager: UserManager,
  val marketManager: ExchangeApi,
  val tradeManager: TradeManager,
  val chartManager: ChartManager,
  val experimentManager: ExperimentSource,
  val jackson: ObjectMapper,
) : BasePresenter<CurrencyChartRenderer, ChartAction>(ChartAction.Default()) {

  interface Factory {
    fun create(intent: Intent, navigator: Navigator): CurrencyChartPresenter
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }

  /**
   * baseCurrency and quoteCurrency below read extra during construction, so ExtraLoader runs once
   * when the presenter is created rather than at bind.
   */
  private val extra by lazy(ExtraLoader(this))
  val baseCurrency = extra.base
  val quoteCurrency = extra.quote
  /**
   * Recomputed on each access, e.g. base btc and quote usd give btcusd; it keys the chart, order,
   * ticker and order-book requests and filters the fills.
   */
  val symbolPair get() = "$baseCurrency$quoteCurrency"

  /**
   * Accumulates fills across pages for the AddOrders state; as a LinkedHashSet it keeps arrival
   * order and drops an item equal to one already held.
   */
  val recentFills = LinkedHashSet<OrderItem>()

  private val depthChartRelay by lazy { BehaviorRelay.create<ChartPayload<CombinedData>>() }
  private val priceChartRelay by lazy { BehaviorRelay.create<ChartPayload<CombinedData>>() }
  private val granularitySelectionsRelay by lazy { BehaviorRelay.create<Granularity>() }
  /**
   * Filled from the balance feed after the ticker loads; buy and sell clicks sample these three
   * relays, so a click before all three hold a value is dropped.
   */
  val quoteBalanceRelay by lazy { BehaviorRelay.create<BigDecimal>() }
  val baseBalanceRelay by lazy { BehaviorRelay.create<BigDecimal>() }
  val netPriceRelay by lazy { BehaviorRelay.create<BigDecimal>() }
  /**
   * Seeded with an empty map that is mutated in place and re-emitted, so every emission carries
   * the same map instance, keyed by order id.
   */
  val openOrders = BehaviorRelay.createDefault(mutableMapOf<Long, OpenOrder>())
  /**
   * Paging state for completed fills with a page size of 20: hasMore triggers a load, loadState
   * gates it and anchorKey holds the id to continue after.
   */
  val pager = PagingStateHolder(20)

  override fun bind(renderer: CurrencyChartRenderer) {
    super.bind(renderer)

    // The seeded (0, PRICE) pair lets the chart stream start before any tab is clicked;
    // selection.second must name a ChartType constant or valueOf throws.
    val chartSelectionClicks = renderer.selectionClicks.startWith(0 to "PRICE")
    // Emits nothing until chartSwitches and periodChanges have each emitted, since the other two
    // sources are seeded; afterwards any change to one of the four reloads the chart.
    Observables
      .combineLatest(
          chartSelectionClicks,
          renderer.chartSwitches,
          granularitySelectionsRelay.startWith(Granularity.MINUTE_1).distinctUntilChanged(),
          renderer.periodChanges.distinctUntilChanged()
      ) { selection, isCandleChart, granularity, period ->
        Tuples.of(granularity, isCandleChart, ChartType.valueOf(selection.second), period)
      }
      // Only the price chart is loaded here, and only for granularities the period supports.
      .filter { (granularity, _, chartType, period) ->
        chartType == ChartType.PRICE && period.granularities.contains(granularity)
      }
      .flatMapMaybe { (granularity, isCandleChart, _, period) ->
        if (isCandleChart) {
          chartManager.candleChart(symbolPair, period, granularity)
        } else {
          chartManager.lineChart(symbolPair, period, granularity)
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(priceChartRelay)

    // Updates are applied on the main thread to the latest map from openOrders, and the result is
    // pushed back into that same relay, which redraws the list.
    tradeManager
      .openOrders(symbolPair)
      .observeOn(AndroidSchedulers.mainThread())
      .withLatestFrom(openOrders) { updates, orders ->
        // Closed orders leave the map, all others are added or replaced by id.
        for (openOrder in updates) {
          if (openOrder.order.closed()) {
            orders.remove(openOrder.order.id)
          } else {
            orders[openOrder.order.id] = openOrder
          }
        }
        orders
      }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(openOrders)

    // Each emission re-sorts all open orders, highest id first, into OrderItem rows carrying their
    // fill percent.
    openOrders
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { orders ->
        emitState(
            ChartAction.UpdateOpenOrders(
                orders.values
                  .sortedByDescending { it.order.id }
                  .map { OrderItem(it.order, it.fillPercent) }
            )
        )
      }

    // Any update of this pair, success or error, that reports DONE clears the fills and reloads
    // them from the first page.
    tradeManager
      .orderUpdates(symbolPair)
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { result ->
        val done = when (result) {
          is Either.Right -> result.rightValue.order.status == OrderStatus.DONE
          is Either.Left -> result.leftValue.status == OrderStatus.DONE
        }
        if (done) {
          emitState(ChartAction.Idle)
          // Restart the fills paging from the first page.
          recentFills.clear()
          // anchorKey and loadState are set before hasMore because the paging chain samples both
          // with withLatestFrom when hasMore emits; in the other order the reload would start from
          // the old cursor or stay stopped.
          pager.anchorKey.accept(Option.None)
          pager.loadState.accept(LoadState.REFRESH)
          pager.hasMore.accept(true)
        }
      }

    // Each scroll event asks for the next page; the paging chain ignores it once loadState is
    // STOP.
    renderer.listScrollEvents
      .autoDispose(renderDisposable)
      .subscribe { pager.hasMore.accept(true) }

    // Requests 20 completed orders after the current anchor whenever hasMore emits while loadState
    // is not STOP. The size is counted before fills of other pairs are dropped, so a full page can
    // show fewer than 20 rows.
    pager.hasMore
      .withLatestFrom(pager.loadState) { _, state -> state }
      .filter { state -> state != LoadState.STOP }
      .withLatestFrom(pager.anchorKey) { _, cursor -> cursor }
      .flatMapSingle { cursor ->
        tradeManager.orders(OrderStatus.DONE, cursor.orNull(), 20)
      }
      .doAfterNext { result ->
        val orders = result.rightOrNull() ?: emptyList()
        val size = orders.size
        val lastId = orders.lastOrNull()?.id
        // An empty or failed page stops paging and clears the anchor; only a DONE order update,
        // which sets REFRESH, restarts it.
        if (size == 0) {
          pager.loadState.accept(LoadState.STOP)
          pager.anchorKey.accept(Option.None)
        } else {
          // A full page means more fills may follow.
          if (size >= pager.pageSize) {
            // Example: 20 orders ending at id 5012 set MORE with anchor 5012, so the next scroll
            // continues after it; 7 orders set STOP.
            pager.loadState.accept(LoadState.MORE)
          } else {
            pager.loadState.accept(LoadState.STOP)
          }
          if (lastId != null) {
            pager.anchorKey.accept(Option.fromNullable(lastId))
          }
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { result ->
        when (result) {
          is Either.Right -> {
            // Matching ignores case and each fill is shown at 100 percent; the whole accumulated
            // set is re-emitted, not just the new page.
            val fills = result.rightValue
              .filter { it.pair.equals(symbolPair, ignoreCase = true) }
              .map { OrderItem(it, 100) }
            recentFills.addAll(fills)
            emitState(ChartAction.AddOrders(recentFills.toList()))
          }
          is Either.Left -> emitState(ChartAction.Default(loading = false, error = result.leftValue.error))
        }
      }

    // For a user whose sfox() is true, clicking an order shows it serialized to JSON by Jackson
    // through the error field of the Default state; other users get nothing.
    renderer.orderItemClicks
      .withLatestFrom(userManager.getUserStream())
      .autoDispose(renderDisposable)
      .subscribe { (item, user) ->
        if (user.sfox()) {
          emitState(ChartAction.Default(loading = false, error = jackson.writeValueAsString(item.order)))
        }
      }

    // Each more-click opens a confirmation dialog whose answer is paired with the order; a
    // negative answer becomes an empty Maybe, so only confirmed cancellations reach cancelOrder.
    renderer.orderItemMoreClicks
      .flatMap { item ->
        val order = item.order
        val title = context.getString(R.string.activity_currency_chart_dialog_cancel_title)
        // Built from the lower-cased action name passed through WordCapitalizer, the quantity and
        // the upper-cased pair.
        val message =
          "${WordCapitalizer(order.action.name.lowercase())} ${order.quantity} ${symbolPair.uppercase()}?"
        renderer
          .showDialog(
              title,
              message,
              R.string.activity_currency_chart_dialog_cancel_button_positive,
              R.string.activity_currency_chart_dialog_cancel_button_negative
          )
          .map { cancel -> Tuples.of(order, cancel) }
      }
      .flatMapMaybe { (order, cancel) ->
        if (cancel) {
          tradeManager.cancelOrder(order).toMaybe()
        } else {
          Maybe.empty()
        }
      }
      .autoDispose(renderDisposable)
      .subscribe { result ->
        when (result) {
          is Either.Right -> emitState(ChartAction.Default(loading = false, message = "Order canceled!"))
          is Either.Left -> emitState(ChartAction.Default(loading = false, error = result.leftValue.error))
        }
      }

    // Opens the buy sheet with the latest net price and both available balances formatted with
    // their currency codes; sell clicks below do the same with SELL.
    renderer.buyClicks
      .withLatestFrom(quoteBalanceRelay, baseBalanceRelay, netPriceRelay) { _, usd, crypto, price ->
        Tuples.of(usd, crypto, price)
      }
      .autoDispose(renderDisposable)
      .subscribe { (usd, crypto, price) ->
        emitState(
            ChartAction.ShowOrderBottomSheet(
                OrderSide.BUY,
                CurrencyFormatter.formatWithSymbol(price),
                CurrencyFormatter.formatAmount(usd, quoteCurrency),
                CurrencyFormatter.formatAmount(crypto, baseCurrency),
                baseCurrency,
                quoteCurrency
            )
        )
      }

    renderer.sellClicks
      .withLatestFrom(quoteBalanceRelay, baseBalanceRelay, netPriceRelay) { _, usd, crypto, price ->
        Tuples.of(usd, crypto, price)
      }
      .autoDispose(renderDisposable)
      .subscribe { (usd, crypto, price) ->
        emitState(
            ChartAction.ShowOrderBottomSheet(
                OrderSide.SELL,
                CurrencyFormatter.formatWithSymbol(price),
                CurrencyFormatter.formatAmount(usd, quoteCurrency),
                CurrencyFormatter.formatAmount(crypto, baseCurrency),
                baseCurrency,
                quoteCurrency
            )
        )
      }

    renderer.granularitySelections
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(granularitySelectionsRelay)

    chartSelectionClicks
      .autoDispose(renderDisposable)
      .subscribe { selection ->
        emitState(ChartAction.SetChartSelection(ChartType.valueOf(selection.second)))
      }

    depthChartRelay
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { emitState(ChartAction.SetDepthChart(it)) }

    priceChartRelay
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { emitState(ChartAction.SetPriceChart(it)) }

    val orderBookFeed = marketManager.orderBook(symbolPair)
    // The scan's seed is emitted first, so the view briefly gets an empty book with a default
    // spread; each later snapshot is compared with the previous result.
    orderBookFeed
      .scan(OrderBookFeed()) { previous, current ->
        if (previous.buys.isNotEmpty() || previous.sells.isNotEmpty()) {
          // Asks are sorted ascending and cut to the ten lowest before topOffers reorders them
          // highest first, e.g. asks at 105, 101, 103 appear as 105, 103, 101.
          val spread = current.spread()
          // Offers missing from the previous snapshot are flagged as new.
          val buys = OrderBookFeed.topOffers(current.asks.sortedBy { it.price }.take(10)).map { offer ->
            OrderBookOfferItem(offer, OrderBookOfferItem.Side.ASK, previous.buys.firstOrNull { it.offer == offer } == null)
          }
          val sells = OrderBookFeed.topOffers(current.bids).map { offer ->
            OrderBookOfferItem(offer, OrderBookOfferItem.Side.BID, previous.sells.firstOrNull { it.offer == offer } == null)
          }
          // Only a strictly lower average is DOWN: 100.5 then 100.2 gives DOWN, while 100.2 then
          // 100.2 gives UP.
          val direction =
            if (previous.spread.average > spread.average) PriceDirection.DOWN else PriceDirection.UP
          OrderBookFeed(current, buys, sells, spread, direction)
        } else {
          // Used for the first real snapshot and after any snapshot with no offers: nothing is
          // flagged new and the direction is NEUTRAL.
          val buys = OrderBookFeed.topOffers(current.asks.sortedBy { it.price }.take(10)).map { OrderBookOfferItem(it, OrderBookOfferItem.Side.ASK, false) }
          val sells = OrderBookFeed.topOffers(current.bids).map { OrderBookOfferItem(it, OrderBookOfferItem.Side.BID, false) }
          OrderBookFeed(current, buys, sells, current.spread(), PriceDirection.NEUTRAL)
        }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { feed ->
        val spread = feed.spread
        emitState(
            ChartAction.SetOrderBook(
                feed.buys,
                feed.sells,
                quoteCurrency,
                CurrencyFormatter.formatWithSymbol(spread.difference),
                CurrencyFormatter.formatWithSymbol(spread.average),
                feed.direction
            )
        )
      }

    // Each snapshot is also turned into a depth chart for the relay; an empty Maybe keeps the
    // previous chart.
    orderBookFeed
      .flatMapMaybe { order -> chartManager.depthChart(baseCurrency, quoteCurrency, order) }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(depthChartRelay)

    // zip pairs the nth price chart with the nth depth chart, so Dismiss follows whenever both
    // have produced another chart. If no pair arrives within 30 seconds the timeout errors and
    // retry resubscribes; the relays then replay their latest charts, so a pair already available
    // emits again at once.
    Observables
      .zip(priceChartRelay, depthChartRelay) { _, _ -> true }
      .timeout(30, TimeUnit.SECONDS)
      .retry()
      .onErrorReturn { false }
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { emitState(ChartAction.Dismiss) }

    // Everything below waits for a successful ticker; on a Left no header, balances or live price
    // are shown and buy and sell clicks stay inert.
    marketManager
      .fetchTicker(symbolPair)
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { result ->
        val ticker = result.rightOrNull()
        if (ticker != null) {
          val title = baseCurrency.uppercase() + "/" + quoteCurrency.uppercase()
          emitState(
              ChartAction.SetCurrency(
                  title,
                  ticker.percentChange(),
                  CurrencyFormatter.formatAmount(ticker.volume, baseCurrency),
                  CurrencyFormatter.formatAmount(ticker.price(), quoteCurrency.uppercase())
              )
          )

          // The pair's second value is the quote balance and the first the base. The price is the
          // one from the initial ticker, and the relays are filled before the hop to the main
          // thread.
          userManager
            .balancePairFeed(baseCurrency, quoteCurrency)
            .flatMap { balances ->
              Observable.just(Tuples.of(balances.second, balances.first, ticker.price()))
            }
            .doOnNext { (quote, base, price) ->
              quoteBalanceRelay.accept(quote.available)
              baseBalanceRelay.accept(base.available)
              netPriceRelay.accept(price)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { (quote, base, _) ->
              emitState(
                  ChartAction.SetAvailable(
                      CurrencyFormatter.formatAmount(quote.balance, quoteCurrency),
                      CurrencyFormatter.formatAmount(base.balance, baseCurrency),
                      CurrencyFormatter.formatAmount(quote.available, quoteCurrency),
                      CurrencyFormatter.formatAmount(base.available, baseCurrency)
                  )
              )
            }

          // Live updates only refresh the displayed price; netPriceRelay keeps the initial ticker
          // price.
          marketManager
            .getTickerUpdates(symbolPair)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { emitState(ChartAction.UpdatePrice(CurrencyFormatter.formatAmount(it.price(), quoteCurrency.uppercase()))) }
        }
      }
  }

  /**
   * Accumulator for the order-book scan: the raw snapshot, buys holding the ask rows and sells the
   * bid rows, their spread, and the direction relative to the previous snapshot.
   */
  data class OrderBookFeed(
    val order: OrderBook = OrderBook(),
    val buys: List<OrderBookOfferItem> = emptyList(),
    val sells: List<OrderBookOfferItem> = emptyList(),
    val spread: Spread = Spread(),
    val direction: PriceDirection = PriceDirection.NEUTRAL,
  ) {
    companion object {
      // The ten highest-priced offers (asks come in as the ten lowest, nearest the spread).
      fun topOffers(offers: List<OrderBookOffer>): List<OrderBookOffer> =
        offers.sortedByDescending { it.price }.take(10)
    }
  }
}
