/*
 * Bridges REST clients, a websocket feed and an app event bus into cached reactive streams of
 * balances, tickers, open orders, order books, currency tickers, market pairs and market items.
 * start() opens the feed and event subscriptions, and most of them write into a BehaviorSubject or
 * BehaviorRelay. The public getters expose those holders through hide(), so a caller gets the
 * latest cached value and then later updates. Websocket connects, sign-ins, and Connected or
 * Started bus events fetch tickers again and authenticate the feed again; refresh() posts Started
 * to repeat the event-driven loads. Order books live per channel in a concurrent map, filled on
 * demand by orderBook() and by the ORDER_BOOK feed.
 */
package unnamed

import com.evrofen.android.client.CurrencyClient
import com.evrofen.android.client.MarketClient
import com.evrofen.android.client.UserClient
import com.evrofen.android.client.model.FeedChannel
import com.evrofen.android.client.model.TradeAlgorithm
import com.evrofen.android.client.request.FeedAuthenticateRequest
import com.evrofen.android.client.request.FeedSubscribeRequest
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.Balances
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CryptoCurrencyTicker
import com.evrofen.android.client.response.Order
import com.evrofen.android.client.response.OrderBook
import com.evrofen.android.client.response.Orders
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.evrofen.android.networking.websocket.WebSocketEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.ScopeProvider.UNBOUND
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers.io
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import kotlin.collections.setOf
import kotlin.collections.listOf

class ValueSourceRepository(
    val webSocketManager: WebSocketManager,
    private val marketClient: MarketClient,
    private val currencyClient: CurrencyClient,
    private val userClient: UserClient,
    internal val preferences: UserPreferences,
    private val eventBus: EventBus
) : ExchangeApi {
    /**
     * The default is an empty list, and getBalances drops empty lists, so subscribers see nothing
     * until the BALANCE feed delivers a non-empty list.
     */
    private val balancesSubject = BehaviorSubject.createDefault<List<Balance>>(emptyList())
    /**
     * Has no initial value; it is fed only by the TICKER feed in start(), and the currency-ticker
     * merge reads it.
     */
    private val tickerSubject = BehaviorSubject.create<Ticker>()
    /**
     * Keyed by order-book channel name. An entry is created on first use by orderBook() or by a
     * feed message, and it is removed when an orderBook() stream errors.
     */
    internal val orderBookSubjects = ConcurrentHashMap<String, BehaviorSubject<OrderBook>>()
    /**
     * Keyed by currency symbol. Each update replaces the whole map instead of mutating it, so a
     * map already handed to a subscriber does not change.
     */
    private val currencyTickersSubject = BehaviorSubject.create<Map<String, CryptoCurrencyTicker>>()
    private val ordersSubject = BehaviorSubject.create<List<Order>>()
    /**
     * Filled only after a successful currency list load and never cleared, so getCryptoCurrency
     * returns null until then.
     */
    private val currencies = ConcurrentHashMap<String, CryptoCurrency>()
    /**
     * A relay cannot receive an error, so a failed market-pairs load leaves the last published
     * pair in place.
     */
    private val currencyFilterSubject: BehaviorRelay<Pair<String, List<String>>> = BehaviorRelay.create()
    private val marketItemsSubject: BehaviorRelay<Sequence<MarketItem>> = BehaviorRelay.create()

    companion object {
        internal val excludedCurrencies = setOf("xlm", "mpl")

        private val busdCurrency = setOf("busd")

        // Used when no user is signed in. setOf keeps insertion order, so with "ALL" prepended the
        // list becomes ["ALL","usd","btc","usdt","usdc","dai","pax"].
        private val defaultCurrencyFilter = setOf("usd", "btc", "usdt", "usdc", "dai", "pax")

        internal val correctedCurrencyPairs = listOf(
            CorrectedCurrencyPair("btcbusd", "btc", "busd"),
            CorrectedCurrencyPair("paxggusd", "paxg", "gusd"),
            CorrectedCurrencyPair("ethgusd", "eth", "gusd"),
            CorrectedCurrencyPair("ltcgusd", "ltc", "gusd"),
            CorrectedCurrencyPair("btcgusd", "btc", "gusd"),
            CorrectedCurrencyPair("zrxgusd", "zrx", "gusd"),
            CorrectedCurrencyPair("bsvgusd", "bsv", "gusd"),
            CorrectedCurrencyPair("linkgusd", "link", "gusd"),
            CorrectedCurrencyPair("dogegusd", "doge", "gusd"),
            CorrectedCurrencyPair("batgusd", "bat", "gusd"),
            CorrectedCurrencyPair("bchgusd", "bch", "gusd"),
            CorrectedCurrencyPair("etcgusd", "etc", "gusd"),
            CorrectedCurrencyPair("zrxbusd", "zrx", "busd"),
            CorrectedCurrencyPair("bchbusd", "bch", "busd"),
            CorrectedCurrencyPair("batbusd", "bat", "busd"),
            CorrectedCurrencyPair("paxgbusd", "paxg", "busd"),
            CorrectedCurrencyPair("ethbusd", "eth", "busd"),
            CorrectedCurrencyPair("etcbusd", "etc", "busd"),
            CorrectedCurrencyPair("bsvbusd", "bsv", "busd"),
            CorrectedCurrencyPair("ltcbusd", "ltc", "busd"),
            CorrectedCurrencyPair("dogebusd", "doge", "busd"),
            CorrectedCurrencyPair("linkbusd", "link", "busd")
        )
    }

    /**
     * The lock makes the check and the insert one step between orderBook() callers and the
     * ORDER_BOOK feed thread. Without it, two threads could each create a subject, and one set of
     * subscribers would then miss updates.
     */
    private fun getOrCreateOrderBookSubject(channel: String): BehaviorSubject<OrderBook> {
        synchronized(orderBookSubjects) {
            if (!orderBookSubjects.containsKey(channel)) {
                orderBookSubjects[channel] = BehaviorSubject.create()
            }
            return orderBookSubjects.getValue(channel)
        }
    }

    // Authenticates the websocket feed when a token is stored
    private fun authenticateFeed() {
        // With no stored token nothing is sent. Otherwise the authenticate request flows through
        // FeedAuthenticationMapper and PrivateFeedSubscriber, and the subscribed channels are
        // flattened and collected into one list for the success logger. This runs on websocket
        // connect, on sign-in and on Connected or Started bus events, so it can run more than once
        // per connection.
        val token = preferences.accessToken
        if (token != null) {
            webSocketManager
                .send(FeedAuthenticateRequest("authenticate", token))
                .flatMap(FeedAuthenticationMapper(this))
                .flatMap(PrivateFeedSubscriber(this))
                .subscribeOn(io())
                .toObservable()
                .flatMapIterable(SubscribedChannelsFlattener)
                .toList()
                .`as`(autoDisposable(UNBOUND))
                .subscribe(PrivateFeedSuccessLogger, PrivateFeedErrorLogger)
        }
    }

    /**
     * Fire-and-forget: success only logs the channels, and errors go to OrderBookErrorLogger, so
     * no failure reaches the caller.
     */
    internal fun unsubscribeOrderBook(channels: List<String>) {
        webSocketManager
            .send(FeedSubscribeRequest("unsubscribe", channels))
            .subscribeOn(io())
            .`as`(autoDisposable(UNBOUND))
            .subscribe({ Logger.log("Unsubscribe order book=$channels") }, OrderBookErrorLogger)
    }

    /**
     * Exposes the market items relay, not the per-channel order books. A new subscriber at once
     * receives the last sorted sequence, if one was published.
     */
    override fun getOrderBookSequence(): Observable<Sequence<MarketItem>> =
        marketItemsSubject.hide().subscribeOn(io())

    /**
     * Emits nothing until the first currency list load has put a map into the subject.
     */
    override fun getCryptoCurrencyTickers(): Observable<Collection<CryptoCurrencyTicker>> =
        currencyTickersSubject
            .hide()
            .map(CurrencyTickersValuesMapper)

    /**
     * Both requests are subscribed on io(), so they run concurrently, and zip waits for both. An
     * error from either Single ends the result with that error and does not produce an
     * Either.Left.
     */
    override fun getCryptoCurrencyList(): Single<Either<ErrorResponse, List<CryptoCurrencyTicker>>> {
        val currencyRequest = currencyClient
            .currencies()
            .map(ExcludedCurrencyMapper)
            .subscribeOn(io())
        val tickersRequest = marketClient
            .tickers()
            .map(TickersResponseMapper)
            .subscribeOn(io())
        return Singles
            .zip(currencyRequest, tickersRequest, TickerZipper())
            .subscribeOn(io())
    }

    /**
     * Returns null both before any map has loaded and when the symbol has no entry. Keys are
     * currency symbols, as set in start().
     */
    override fun getCryptoCurrencyTicker(symbol: String): CryptoCurrencyTicker? {
        val tickerMap = currencyTickersSubject.value ?: return null
        val ticker = tickerMap[symbol] ?: return null
        return ticker
    }

    override fun getBalances(): Observable<List<Balance>> =
        balancesSubject
            .hide()
            .filter(NonEmptyBalancesFilter)
            .subscribeOn(io())

    /**
     * Makes one REST call per invocation with no caching; TickerPairMapper narrows the full ticker
     * list down to the requested pair.
     */
    override fun fetchTicker(pair: String): Single<Either<ErrorResponse, Ticker>> {
        return marketClient
            .tickers()
            .map(TickerPairMapper(pair))
            .subscribeOn(io())
    }

    /**
     * Asks the server for the deposit address of [currency] and keeps it for the next time.
     */
    internal fun requestCryptoAddress(currency: String): Single<String> =
        userClient.cryptoAddress(currency)
            .subscribeOn(io())
            .map { result ->
                when (result) {
                    is Either.Right -> result.rightValue.address.also { preferences.setCryptoAddress(currency, it) }
                    is Either.Left -> throw IllegalStateException(result.leftValue.error)
                }
            }

    /**
     * fromCallable is lazy, so CryptoAddressCallable runs again on every subscription before
     * CryptoAddressMapper decides the final Single.
     */
    override fun cryptoAddressFor(currency: String): Single<String> {
        return Single
            .fromCallable(CryptoAddressCallable(this, currency))
            .flatMap(CryptoAddressMapper(this, currency))
    }

    /**
     * The match ignores case: a pair of "BTCUSD" receives feed tickers whose pair is "btcusd".
     */
    override fun getTickerUpdates(pair: String): Observable<Ticker> {
        return allTickers.filter(TickerPairFilter(pair))
    }

    override fun orderBook(pair: String): Observable<OrderBook> {
        // This name must equal the recipient of ORDER_BOOK feed responses, because start() routes
        // feed updates into subjects keyed by that recipient.
        val channel = FeedChannel.ORDER_BOOK.recipient(pair)
        val channels = listOf(channel)
        val subscribeRequest = FeedSubscribeRequest("subscribe", channels)

        // The stream switches to the channel subject only after the subscribe request succeeds.
        // Being a BehaviorSubject, the subject first replays the last cached book, if there is
        // one.
        val orderBookRequest = webSocketManager
            .send(subscribeRequest)
            .subscribeOn(io())
            .flatMapObservable { getOrCreateOrderBookSubject(channel) }
            .doOnComplete(OrderBookCompleteAction(this, channels, channel))
            .doOnError {
                // Dropping the subject means a later orderBook() call for this pair starts without
                // the stale book, and the server is then told to stop sending the channel.
                orderBookSubjects.remove(channel)
                unsubscribeOrderBook(channels)
            } ?: Observable.empty()

        return orderBookRequest

    }

    /**
     * Sends the same currencies request as getCryptoCurrencyList, without the tickers call or the
     * zip.
     */
    override fun getCurrencyPairs(): Single<Either<ErrorResponse, List<CryptoCurrency>>> =
        currencyClient
            .currencies()
            .map(ExcludedCurrencyMapper)
            .subscribeOn(io())

    /**
     * Empty order lists are filtered out, so subscribers keep the last non-empty list they
     * received.
     */
    override fun getOrders(): Observable<List<Order>> =
        ordersSubject.hide()
            .filter(NonEmptyOrdersFilter)
            .subscribeOn(io())

    /**
     * Reads the symbol-keyed cache that start() fills after a currency list load.
     */
    override fun getCryptoCurrency(symbol: String): CryptoCurrency? {
        return currencies[symbol]
    }

    override fun getMarketPairs(): Observable<Pair<String, List<String>>> =
        currencyFilterSubject
            .hide()
            .subscribeOn(io())

    override fun getAllTickers(): Observable<Ticker> =
        tickerSubject.hide().subscribeOn(io())

    /**
     * Every subscription here is bound with autoDisposable(UNBOUND), which gives no scope end.
     * Each call therefore opens a further set of subscriptions that this class never disposes.
     */
    override fun start() {
        // On websocket connect, subscribe to the ticker feed and authenticate
        webSocketManager
            .events()
            .subscribeOn(io())
            .doOnNext {
                // This checks the websocket's own Connected event, a separate type from the bus
                // Event.Connected. Each connect fetches REST tickers, passes them to
                // TickerSubscriber and authenticates the feed.
                if (it is WebSocketEvent.Connected) {
                    Logger.log("On ws connect, subscribe to ticker feed and user balances if signed in")

                    // Errors end up in TickerErrorConsumer inside this separate inner
                    // subscription, so a failed ticker fetch does not end the outer websocket
                    // events subscription.
                    marketClient
                        .tickers()
                        .subscribeOn(io())
                        .doOnSuccess(TickerLogger)
                        .flatMap(TickerSubscriber(this))
                        .`as`(autoDisposable(UNBOUND))
                        .subscribe(TickerSuccessConsumer, TickerErrorConsumer)

                    authenticateFeed()
                }
            }
            .`as`(autoDisposable(UNBOUND))
            .subscribe()


        // Open orders response
        webSocketManager
            .feed<Orders>(FeedChannel.OPEN_ORDER)
            .subscribeOn(io())
            .doOnNext { response ->
                (response.payload as Orders?)
                    ?.filter { it.algorithmId != TradeAlgorithm.SIMPLE.id && it.algorithmId != TradeAlgorithm.INSTANT.id
                    }
                    ?.let { ordersSubject.onNext(it) }
            }
            .`as`(autoDisposable(UNBOUND))
            .subscribe()


        // On feed balance refresh
        webSocketManager
            .feed<Balances>(FeedChannel.BALANCE)
            .subscribeOn(io())
            .doOnNext { response ->
                (response.payload as Balances?)
                    ?.let { balancesSubject.onNext(it) }
            }
            .`as`(autoDisposable(UNBOUND))
            .subscribe()


        // On feed ticker refresh
        webSocketManager
            .feed<Ticker>(FeedChannel.TICKER)
            .subscribeOn(io())
            .doOnNext { response ->
                (response.payload as Ticker?)
                    ?.let { tickerSubject.onNext(it) }
            }
            .`as`(autoDisposable(UNBOUND))
            .subscribe()


        // Routes each book into the subject for its recipient channel, creating the subject when
        // absent, so a book that arrives before any orderBook() call is still cached.
        webSocketManager
            .feed<OrderBook>(FeedChannel.ORDER_BOOK)
            .subscribeOn(io())
            .doOnNext { response ->
                val key = response.recipient
                // A message with a null recipient or a null payload is dropped without any log.
                val orderbook = response.payload as OrderBook?
                if (key != null && orderbook != null) {
                    getOrCreateOrderBookSubject(key).onNext(orderbook)
                }
            }
            .`as`(autoDisposable(UNBOUND))
            .subscribe()


        // A sign-in while the socket is already open authenticates the feed, as a connect does.
        eventBus
            .events()
            .filter { it is Event.SignedInEvent }
            .`as`(autoDisposable(UNBOUND))
            .subscribe { authenticateFeed() }

        // After a connection event, load currency tickers
        eventBus
            .events()
            .retry()
            .startWith(Event.Started)
            .filter(ConnectedEventFilter)
            .doOnNext {
                // Feed authentication is also triggered here, independently of the websocket
                // Connected event: on a start too, which a refresh after sign-in posts.
                if (it is Event.Connected || it is Event.Started) {
                    // This is a second authentication trigger beside the websocket connect. The
                    // retry() above resubscribes the bus after an error, and startWith then emits
                    // Started only once, at subscription.
                    authenticateFeed()
                }
            }
            .flatMapSingle { getCryptoCurrencyList() }
            .`as`(autoDisposable(UNBOUND))
            .subscribe({ result ->
                val currenciesData = result.rightOrNull()
                // A Left result leaves both caches untouched, so the previous map and the previous
                // currencies stay in place.
                if (currenciesData != null) {
                    // Duplicate symbols in the list resolve to the last ticker. For [btc:A, btc:B]
                    // the map holds btc→B.
                    val tickerMap = mutableMapOf<String, CryptoCurrencyTicker>()
                    for (ticker in currenciesData) {
                        tickerMap[ticker.currency.symbol] = ticker
                    }

                    currencyTickersSubject.onNext(tickerMap)

                    // The currencies cache is filled after the new map is emitted, so a subscriber
                    // that reacts synchronously to that map may not yet find its currency through
                    // getCryptoCurrency.
                    for (ticker in currenciesData) {
                        currencies[ticker.currency.symbol] = ticker.currency
                    }
                }
            }, CurrencyTickersErrorLogger)

        // Merge usd ticker feed updates into the currency tickers
        tickerSubject
            .subscribeOn(io())
            .withLatestFrom(currencyTickersSubject, TickerAndCurrencyTickersPairer)
            .`as`(autoDisposable(UNBOUND))
            .subscribe { (wsTicker, currencyTickers) ->
                if (wsTicker.pair.endsWith("usd")) {
                    // withLatestFrom drops feed tickers that arrive before the first currency map.
                    // Only pairs ending in "usd" are merged: a "btcusd" update finds the entry
                    // whose ticker pair is "btcusd" and replaces that entry's ticker.
                    val value = currencyTickers
                        .values
                        .find { it.ticker?.pair == wsTicker.pair }

                    if (value != null) {
                        // The entry keeps the currency symbol as its key, so adding it overwrites
                        // the old entry. The + operator builds a new map and leaves the current
                        // one untouched.
                        val entry = value.currency.symbol to value.copy(ticker = wsTicker)

                        currencyTickersSubject.onNext(currencyTickers + entry)
                    }
                }
            }

        // Get the available currency pairs for the currency filter.
        eventBus
            .events()
            .startWith(Event.Started)
            .filter(ConnectionEventFilter)
            .flatMapSingle {
                // Signed-in users get the server's currency pairs. Signed-out users get the fixed
                // default list with "ALL" first, and the server is not called.
                val marketPairs = if (preferences.user != null) {
                    marketClient
                        .currencyPairs()
                        .subscribeOn(io())
                        .map(CurrencyPairMapper)
                        .map(CurrencyPairResultMapper)
                } else {
                    // Defaults to a fixed list if signed out. Used to fill in filter.
                    val filter = defaultCurrencyFilter.toMutableList()
                    filter.add(0, "ALL")

                    Single
                        .just<Either<ErrorResponse, List<String>>>(Either.Right(filter))
                        .subscribeOn(io())
                        .map(AllItemsMapper)
                }
                return@flatMapSingle marketPairs
            }
            .subscribeOn(io())
            .`as`(autoDisposable(UNBOUND))
            .subscribe { result ->
                val combinedResult = result.rightOrNull()

                // The published pair puts the mapper's second element first. A Left result
                // publishes nothing, so the previous filter stays in the relay.
                if (combinedResult != null) {
                    val firstPair = combinedResult.second
                    val pairs = combinedResult.first

                    currencyFilterSubject.accept(firstPair to pairs)
                }
            }

        // Market items for the available market pairs
        eventBus
            .events()
            .startWith(Event.Started)
            .filter(ReconnectEventFilter)
            .flatMapSingle {
                // When signed in, currency pairs and tickers are fetched concurrently and zipped.
                // When signed out, only tickers are fetched, and TickerFallbackMapper builds the
                // result from them.
                val currentUser = preferences.user
                return@flatMapSingle if (currentUser != null) {
                    val first = marketClient
                        .currencyPairs()
                        .subscribeOn(io())

                    val second = marketClient
                        .tickers()
                        .map(TickersResponseMapper)
                        .subscribeOn(io())

                    Singles.zip(first, second, MarketPairZipper())
                } else {
                    marketClient
                        .tickers()
                        .subscribeOn(io())
                        .map(TickersResponseMapper2)
                        .map(TickerFallbackMapper(this))
                }
            }
            .subscribeOn(io())
            .`as`(autoDisposable(UNBOUND))
            .subscribe { result ->
                val marketItems = result.rightOrNull()

                // Each result element is wrapped in a MarketItem and sorted by
                // MarketItemComparator before being published as one sequence. A Left result
                // publishes nothing.
                marketItems
                    ?.map { MarketItem(it) }
                    ?.sortedWith(MarketItemComparator())
                    ?.asSequence()
                    ?.let(marketItemsSubject::accept)
            }
    }

    /**
     * Loads the currency tickers, the currency filter and the market items again, as at start.
     */
    override fun refresh(): Completable {
        // The Started event re-runs the currency ticker load, feed authentication, the market
        // pairs load and the market items load. The Completable completes at once and does not
        // wait for any of them to finish.
        eventBus.post(Event.Started)
        return Completable.complete()
    }

    override fun stop() {

    }

    /**
     * Uses TickerSymbolFilter, which is case-sensitive and requires a "usd" ending. For symbol
     * "btc", tickers for "btcusd", "btcgusd" and "btcbusd" all pass.
     */
    override fun getTickerForPair(symbol: String): Observable<Ticker> {
        return allTickers.filter(TickerSymbolFilter(symbol))
    }
}
