/*
 * Implements TradeManager on top of OrderClient: buy and sell build requests from a
 * BasicTradeOrder, orders builds a paged URL, and placeOrder and cancelOrder attach success
 * handlers, with client calls subscribed on the io scheduler. Open orders come from
 * marketManager.orders through OpenOrdersMapper, which filters by pair, computes percent filled
 * against a request stored under "open_order_request::<id>", drops that entry once the order is
 * closed, and pushes each result into orderResponseSubject. orderUpdates reads that relay back
 * through PairFilter. TWAP parameters live in one relay per symbol, created on first use by either
 * placeTwap or getTwapInstructions.
 */
package unnamed

import com.evrofen.android.app.model.order.BasicTradeOrder
import com.evrofen.android.client.OrderClient
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.request.OrderBuyRequest
import com.evrofen.android.client.request.OrderRequest
import com.evrofen.android.client.request.OrderSellRequest
import com.evrofen.android.client.response.Order
import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.dagger.qualifier.PreferencesOrder
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import com.evrofen.android.client.response.OrderCancelResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class OrderTradeService(
    private val environment: Environment,
    private val orderClient: OrderClient,
    private val eventBus: EventBus,
    private val analyticsManager: AnalyticsManager,
    private val marketManager: ExchangeApi,
    @PreferencesOrder val sharedPreferencesRepository: EncryptedPrefsStore
) : TradeManager {

    /**
     * Written by OpenOrdersMapper as Right values and read by orderUpdates; as a BehaviorRelay it
     * replays its latest value to each new subscriber.
     */
    val orderResponseSubject: BehaviorRelay<Either<OrderResponse, OpenOrder>> =
        BehaviorRelay.create<Either<OrderResponse, OpenOrder>>()
    /**
     * Keyed by symbol; computeIfAbsent on this map makes concurrent callers for the same symbol
     * share a single relay.
     */
    private val twapInstructions =
        ConcurrentHashMap<String, BehaviorRelay<TwapParams>>()

    override fun sell(order: BasicTradeOrder): Single<Either<ErrorResponse, OrderResponse>> {
        // Only one of amount and quantity is set, chosen by order.input; an input that is neither
        // QUOTE nor BASE leaves both null.
        val usdt = if (order.input == AssetRole.QUOTE) {
            order.usd
        } else {
            null
        }
        val crypto = if (order.input == AssetRole.BASE) {
            order.crypto
        } else {
            null
        }
        // The pair is the symbol with "usd" appended unchanged, so symbol "btc" becomes "btcusd".
        val request = OrderSellRequest(
            quantity = crypto,
            amount = usdt,
            currencyPair = "${order.symbol}usd"
        )
        return orderClient.sell(request)
            .subscribeOn(Schedulers.io())
    }

    override fun buy(order: BasicTradeOrder): Single<Either<ErrorResponse, OrderResponse>> {
        val usdt = if (order.input == AssetRole.QUOTE) {
            order.usd
        } else {
            null
        }
        val crypto = if (order.input == AssetRole.BASE) {
            order.crypto
        } else {
            null
        }
        val request = OrderBuyRequest(
            amount = usdt,
            quantity = crypto,
            currencyPair = "${order.symbol}usd"
        )
        return orderClient.buy(request)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The mapper runs on every emission of marketManager.orders for every subscriber, so its prefs
     * removals and relay pushes repeat each time.
     */
    override fun openOrders(pair: String): Observable<List<OpenOrder>> {
        return marketManager.orders.map(
            OpenOrdersMapper(pair = pair, service = this)
        )
    }

    class OpenOrdersMapper(val pair: String, val service: OrderTradeService) : Function1<List<Order>, List<OpenOrder>> {
        override fun invoke(orders: List<Order>): List<OpenOrder> {
            // contains is a substring test, so pair "btc" keeps both "btcusd" and any other pair
            // containing "btc".
            return orders.filter {
                it.pair.contains(pair)
            }.map {
                val request = service.sharedPreferencesRepository.getValue(
                    OpenOrderRequest::class,
                    "open_order_request::${it.id}",
                    null
                ) as OpenOrderRequest?
                val openOrder = if (request != null) {
                    val crypto = request.quantity
                    val usd = request.amount
                    // percent filled, measured against what the stored request asked for
                    val percentFilled = if (crypto != null && usd != null) {
                        // When both quantity and amount were stored, quantity wins and filled is
                        // compared against it.
                        it.filled.fillPercent(crypto)
                    } else if (crypto != null) {
                        it.filled.fillPercent(crypto)
                    } else if (usd != null) {
                        it.filledAmount.fillPercent(usd)
                    } else {
                        100
                    }
                    OpenOrder(it, percentFilled)
                } else {
                    // With no stored request, including after a closed order's entry has been
                    // removed, the order reports 100.
                    OpenOrder(it, 100)
                }
                // Removal happens after the read above, so a closed order gets one last percent
                // from its request and reports 100 on later emissions.
                if (it.closed()) {
                    service.sharedPreferencesRepository.remove("open_order_request::${it.id}")
                }
                service.orderResponseSubject.accept(Either.Right(openOrder))
                openOrder
            }
        }
    }

    override fun orderUpdates(pair: String): Observable<Either<OrderResponse, OpenOrder>> {
        // Because the relay replays, a new subscriber sees the latest value only if its pair
        // matches.
        return orderResponseSubject.subscribeOn(Schedulers.io()).filter(PairFilter(pair))
    }

    class PairFilter(val pair: String) : Function1<Either<OrderResponse, OpenOrder>, Boolean> {
        override fun invoke(either: Either<OrderResponse, OpenOrder>): Boolean {
            return when (either) {
                is Either.Left -> {
                    // Left values are matched on the response's pair, Right values on the wrapped
                    // order's pair, both by substring.
                    either.leftValue.pair.contains(pair)
                }
                is Either.Right -> {
                    either.rightValue.order.pair.contains(pair)
                }
            }
        }
    }

    override fun orders(
        status: OrderStatus,
        cursor: Long?,
        pageSize: Int
    ): Single<Either<ErrorResponse, List<Order>>> {
        // A null cursor omits page[cursor]; pageSize 20 with cursor 5 gives
        // ".../v1/orders?filter[status]=<status>&page[size]=20&page[cursor]=5".
        val url = if (cursor == null) {
            "${environment.getHttpUrl()}/v1/orders?" +
                    "filter[status]=$status&" +
                    "page[size]=$pageSize"
        } else {
            "${environment.getHttpUrl()}/v1/orders?" +
                    "filter[status]=$status&" +
                    "page[size]=$pageSize&" +
                    "page[cursor]=$cursor"
        }
        return orderClient.orders(url = url).subscribeOn(Schedulers.io())
    }

    override fun placeOrder(side: OrderSide, order: OrderRequest): Single<Either<ErrorResponse, OrderResponse>> {
        // The side is sent as its enum constant name lowercased, so a constant named SELL becomes
        // "sell".
        return orderClient.place(side = side.name.lowercase(), request = order)
            .subscribeOn(Schedulers.io())
            .doOnSuccess(PlaceOrderHandler(service = this, side = side, order = order))
    }

    override fun placeTwap(symbol: String, instruction: TwapParams) {
        // A new relay starts at TwapParams(null, null, null), and the instruction accepted right
        // after replaces that as its latest value.
        val subject = twapInstructions.computeIfAbsent(symbol, DefaultTwapFactory)
        subject.accept(instruction)
    }

    override fun getTwapInstructions(symbol: String): Observable<TwapParams> {
        // Subscribing before any placeTwap creates the relay here, so the first value seen is the
        // all-null default.
        return twapInstructions.computeIfAbsent(symbol, TwapInstructionSupplier)
    }

    override fun cancelOrder(order: Order): Single<Either<ErrorResponse, OrderCancelResponse>> {
        return orderClient.cancel(order.id).subscribeOn(Schedulers.io())
            .doOnSuccess(OpenOrderCancelHandler(owner = this, order = order))
    }

    companion object {

        /**
         * fillPercent multiplies by this, divides to scale 2 with HALF_UP, then toInt drops the
         * fraction: filled 2 of quantity 3 gives 66.67 and then 66, and a zero quantity makes
         * divide throw ArithmeticException.
         */
        internal val HUNDRED = 100.toBigDecimal()

        /**
         * Computes a percent filled comparison for an order that can be defined by one of two quantities (crypto or USD).
         * If given a USD equivalent quantity, used against reported USD filled amount, et cetera with Crypto.
         */
        fun BigDecimal.fillPercent(quantity: BigDecimal) =
            multiply(HUNDRED).divide(quantity, 2, RoundingMode.HALF_UP).toInt()
    }

    object DefaultTwapFactory : Function1<String, BehaviorRelay<TwapParams>> {
        override fun invoke(symbol: String): BehaviorRelay<TwapParams> {
            return BehaviorRelay.createDefault(TwapParams(null, null, null))
        }
    }

    object TwapInstructionSupplier : Function1<String, BehaviorRelay<TwapParams>> {
        override fun invoke(symbol: String): BehaviorRelay<TwapParams> {
            return BehaviorRelay.createDefault(TwapParams(null, null, null))
        }
    }

}
