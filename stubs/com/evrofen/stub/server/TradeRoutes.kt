// Stand-in of the app's API server: the endpoints of the chart, order sheet, quote and trade screens (see ApiServer).
// Orders fill against the pair's ticker (ApiServer.setTicker), rest as open orders until the ticker
// reaches them (each change pushed on the open-order feed), move balances (pushed on the balance
// feed) and leave fills, transactions and the trade history that candlesticks are computed from.
package com.evrofen.stub.server

import com.evrofen.android.client.model.FeedChannel
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.model.TradeAlgorithm
import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.client.request.OrderRequest
import com.evrofen.android.client.request.PlaceQuoteRequest
import com.evrofen.android.client.request.QuoteRequest
import com.evrofen.android.client.request.QuoteSide
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CandleStick
import com.evrofen.android.client.response.Order
import com.evrofen.android.client.response.OrderCancelResponse
import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.client.response.PlaceQuoteResponse
import com.evrofen.android.client.response.QuoteResponse
import com.evrofen.android.client.response.Transaction
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.joda.time.DateTime

class TradeRoutes internal constructor(private val server: ApiServer) {

    /** One trade of a pair's history: what candlesticks are computed from. */
    class Trade(val pair: String, val price: BigDecimal, val quantity: BigDecimal, val time: Long)

    private class Placed(
        val email: String,
        var order: Order,
        val base: String,
        val quote: String,
        val limit: BigDecimal?,
        var stop: BigDecimal?,
        val trailAmount: BigDecimal?,
        val trailPercent: BigDecimal?,
        var extreme: BigDecimal,
        val placedAt: Long,
        val interval: Long?,
        val totalTime: Long?,
        var held: BigDecimal,
    ) {
        val buy get() = order.action == TransactionAction.BUY
        val open get() = !order.closed()
    }

    private class Quote(val email: String, val response: QuoteResponse, var used: Boolean = false)

    private val orders = LinkedHashMap<Long, Placed>()
    private val quotes = HashMap<String, Quote>()
    private val trades = ArrayList<Trade>()
    private val changed = LinkedHashSet<Placed>()
    private var nextId = 1L
    /** The request each order was placed with, by order id: what the order itself does not carry (destination, TWAP policy). */
    private val requests = HashMap<Long, OrderRequest>()

    /** The share of a trade's value taken as a fee (0 = no fee). */
    @Volatile
    var feeRate: BigDecimal = BigDecimal.ZERO

    /** How long a quote can be accepted, in milliseconds. */
    @Volatile
    var quoteTtlMillis = 15_000L

    internal fun register(public: MutableMap<String, PublicRoute>, private: MutableMap<String, PrivateRoute>) {
        public["GET /candlesticks"] = ::candleSticks
        private["POST /v1/orders/buy"] = { request, session -> place(request, session, TransactionAction.BUY) }
        private["POST /v1/orders/sell"] = { request, session -> place(request, session, TransactionAction.SELL) }
        private["GET /v1/orders"] = ::orderList
        private["GET /v1/orders/{id}"] = ::orderDetails
        private["DELETE /v1/orders/{id}"] = ::cancel
        private["POST /v1/quote"] = ::quote
    }

    // The Kotlin API for tests.

    /** Adds a trade of the market (someone else's) to [pair]'s history. */
    fun addTrade(pair: String, price: BigDecimal, quantity: BigDecimal, time: Long = server.clock()) = synchronized(server) {
        trades += Trade(pair, price, quantity, time)
    }

    fun trades(pair: String): List<Trade> = synchronized(server) { trades.filter { it.pair == pair } }

    /** The venue an order was sent to (SMART when the request named none). */
    fun destination(orderId: Long): String? = synchronized(server) { requests[orderId]?.let { it.destinationOption?.name ?: "SMART" } }

    /** All of the user's orders, open and closed, newest first. */
    fun orders(email: String): List<Order> = synchronized(server) { ordersOf(email).map { it.order } }

    /** The request that placed order [id], as the server read it. */
    fun placedWith(id: Long): OrderRequest? = synchronized(server) { requests[id] }

    // HTTP

    private fun candleSticks(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val period = url.queryParameter("period")?.toLongOrNull()?.takeIf { it > 0 }
            ?: return server.error(400, "period must be a number of seconds")
        val pair = url.queryParameter("pair") ?: return server.error(400, "pair is required")
        val start = url.queryParameter("startTime")?.toLongOrNull() ?: 0L
        val end = url.queryParameter("endTime")?.toLongOrNull() ?: (server.clock() / 1000)
        val candles = trades.filter { it.pair == pair && it.time / 1000 in start..end }
            .sortedBy { it.time }
            .groupBy { it.time / 1000 / period * period }
            .map { (startTime, group) ->
                val volume = group.fold(BigDecimal.ZERO) { sum, trade -> sum + trade.quantity }
                val value = group.fold(BigDecimal.ZERO) { sum, trade -> sum + trade.quantity * trade.price }
                CandleStick(
                    startTime = startTime,
                    lowPrice = group.minOf { it.price },
                    highPrice = group.maxOf { it.price },
                    openPrice = group.first().price,
                    closePrice = group.last().price,
                    volume = volume,
                    vwap = if (volume.signum() == 0) BigDecimal.ZERO else value.divide(volume, 8, RoundingMode.HALF_UP),
                    candlePeriod = period,
                    trades = group.size.toLong(),
                )
            }
        return server.ok(candles)
    }

    /** A new order, or (with a quote_id) the acceptance of a quote. */
    private fun place(request: RecordedRequest, session: ApiServer.Session, side: TransactionAction): MockResponse {
        settle()
        val body = server.mapper.readTree(request.body.readUtf8())
        if (body.hasNonNull("quote_id")) return acceptQuote(server.mapper.treeToValue(body, PlaceQuoteRequest::class.java), session, side)
        val order = server.mapper.treeToValue(body, OrderRequest::class.java)
        val email = server.account(session).user.email
        val pair = server.pairs[order.resourcePath] ?: return server.error(400, "Unknown currency pair ${order.resourcePath}")
        val last = server.tickers[pair.symbol]?.last?.takeIf { it.signum() > 0 }
        val algorithm = order.algorithm
        val market = algorithm in MARKET_ALGORITHMS || (order.limitPrice == null && algorithm in LIMIT_ALGORITHMS)
        val stop = if (algorithm == TradeAlgorithm.STOP.id) order.stopAmount ?: order.limitPrice else null
        val limit = if (algorithm == TradeAlgorithm.STOP.id) order.limitPrice.takeIf { order.stopAmount != null } else order.limitPrice
        if (algorithm == TradeAlgorithm.STOP.id && stop == null) return server.error(400, "A stop order needs a stop price")
        if (algorithm == TradeAlgorithm.TRAILING_STOP.id && order.stopAmount == null && order.stopPercent == null) {
            return server.error(400, "A trailing stop needs a trailing amount or percent")
        }
        if (algorithm == TradeAlgorithm.TWAP.id && ((order.intervalSeconds ?: 0) <= 0 || (order.durationSeconds ?: 0) < (order.intervalSeconds ?: 0))) {
            return server.error(400, "A TWAP order needs an interval and a total time at least as long")
        }
        val price = (if (market) last else limit ?: stop ?: last)
            ?: return server.error(400, "No market price for ${pair.symbol}")
        val quantity = order.quantity?.takeIf { it.signum() > 0 }
            ?: order.amount?.takeIf { it.signum() > 0 }?.divide(price, 8, RoundingMode.DOWN)
            ?: return server.error(400, "Order quantity or amount is required")
        usdValue(pair.base, quantity, pair.quote, price)?.let {
            if (it < MIN_ORDER_USD) return server.error(400, "Order amount must be at least \$$MIN_ORDER_USD USD.")
        }
        val held = if (side == TransactionAction.BUY) quantity * price else quantity
        val holdCurrency = if (side == TransactionAction.BUY) pair.quote else pair.base
        if (available(email, holdCurrency) < held + if (side == TransactionAction.BUY) fee(held) else BigDecimal.ZERO) return server.error(400, "Insufficient ${holdCurrency.uppercase()} balance")

        val placed = Placed(
            email = email,
            order = Order(
                id = nextId++,
                algorithmId = algorithm,
                type = TradeAlgorithm.values().firstOrNull { it.id == algorithm }?.name ?: "Custom",
                quantity = quantity,
                price = limit ?: stop ?: BigDecimal.ZERO,
                amount = order.amount ?: BigDecimal.ZERO,
                action = side,
                pair = pair.symbol,
                status = OrderStatus.STARTED,
                routingOption = order.routingOption?.name ?: "BestPrice",
                routingType = order.routingType,
                dateUpdated = DateTime(server.clock()),
            ),
            base = pair.base,
            quote = pair.quote,
            limit = limit.takeIf { !market },
            stop = stop,
            trailAmount = order.stopAmount.takeIf { algorithm == TradeAlgorithm.TRAILING_STOP.id },
            trailPercent = order.stopPercent.takeIf { algorithm == TradeAlgorithm.TRAILING_STOP.id },
            extreme = last ?: price,
            placedAt = server.clock(),
            interval = order.intervalSeconds?.toLong(),
            totalTime = order.durationSeconds?.toLong(),
            held = BigDecimal.ZERO,
        )
        orders[placed.order.id] = placed
        requests[placed.order.id] = order
        changed += placed
        if (market) {
            fill(placed, quantity, price)
        } else {
            hold(placed, held)
            settle()
            // An immediate-or-cancel order that the market did not fill at once is cancelled.
            if (algorithm == TradeAlgorithm.IOC.id && placed.open) close(placed, OrderStatus.CANCELED)
        }
        publish()
        return server.ok(response(placed.order))
    }

    private fun orderList(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        settle()
        val url = request.requestUrl!!
        val status = url.queryParameter("filter[status]")
        val size = url.queryParameter("page[size]")?.toIntOrNull() ?: 20
        val cursor = url.queryParameter("page[cursor]")?.toLongOrNull()
        val list = ordersOf(server.account(session).user.email)
            .filter { status == null || it.order.status.toString() == status }
            .filter { cursor == null || it.order.id < cursor }
            .take(size)
            .map { it.order }
        return server.ok(list)
    }

    private fun orderDetails(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        settle()
        val placed = owned(request, session) ?: return server.error(404, "No such order")
        return server.ok(placed.order)
    }

    private fun cancel(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        settle()
        val placed = owned(request, session) ?: return server.error(404, "No such order")
        if (!placed.open) return server.error(400, "Order is ${placed.order.status.name.lowercase()} and cannot be canceled")
        close(placed, OrderStatus.CANCELED)
        publish()
        return server.ok(OrderCancelResponse("Canceled"))
    }

    private fun quote(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, QuoteRequest::class.java)
        val pair = server.pairs[body.pair] ?: return server.error(400, "Unknown currency pair ${body.pair}")
        val last = server.tickers[pair.symbol]?.last?.takeIf { it.signum() > 0 }
            ?: return server.error(400, "No market price for ${pair.symbol}")
        val price = if (body.side == QuoteSide.BUY) last * (BigDecimal.ONE + QUOTE_SPREAD) else last * (BigDecimal.ONE - QUOTE_SPREAD)
        val quantity = body.quantity?.takeIf { it.signum() > 0 }
            ?: body.amount?.takeIf { it.signum() > 0 }?.divide(price, 8, RoundingMode.DOWN)
            ?: return server.error(400, "Quote quantity or amount is required")
        val amount = (quantity * price).setScale(8, RoundingMode.HALF_UP)
        val now = server.clock()
        val response = QuoteResponse(
            quoteId = UUID.randomUUID().toString(),
            pair = pair.symbol,
            side = body.side.name.lowercase(),
            dateExpiry = DateTime(now + quoteTtlMillis),
            dateQuote = DateTime(now),
            amount = amount,
            quantity = quantity,
            fees = (amount * feeRate).setScale(8, RoundingMode.HALF_UP),
            buyPrice = price.takeIf { body.side == QuoteSide.BUY },
            sellPrice = price.takeIf { body.side == QuoteSide.SELL },
        )
        quotes[response.quoteId] = Quote(server.account(session).user.email, response)
        return server.ok(response)
    }

    /** Accepts a quote once, before it expires, on the side it was given for: the trade runs at the quoted price. */
    private fun acceptQuote(body: PlaceQuoteRequest, session: ApiServer.Session, side: TransactionAction): MockResponse {
        val email = server.account(session).user.email
        val quote = quotes[body.quoteId]?.takeIf { it.email == email } ?: return server.error(404, "No such quote")
        val response = quote.response
        if (quote.used) return server.error(400, "Quote was already accepted")
        if (server.clock() > response.dateExpiry.millis) return server.error(400, "Quote has expired")
        if (response.side != side.name.lowercase() || response.pair != body.pair) return server.error(400, "Quote is for ${response.side} ${response.pair}")
        val pair = server.pairs.getValue(response.pair)
        val price = response.buyPrice ?: response.sellPrice!!
        usdValue(pair.base, response.quantity, pair.quote, price)?.let {
            if (it < MIN_ORDER_USD) return server.error(400, "Order amount must be at least \$$MIN_ORDER_USD USD.")
        }
        val placed = Placed(
            email, Order(
                id = nextId++, algorithmId = TradeAlgorithm.INSTANT.id, type = "Quote", quantity = response.quantity,
                price = price, amount = response.amount, action = side, pair = pair.symbol, status = OrderStatus.STARTED,
                dateUpdated = DateTime(server.clock()),
            ),
            pair.base, pair.quote, null, null, null, null, price, server.clock(), null, null, BigDecimal.ZERO,
        )
        if (!canPay(placed, response.quantity, price)) {
            return server.error(400, "Insufficient ${(if (placed.buy) pair.quote else pair.base).uppercase()} balance")
        }
        quote.used = true
        orders[placed.order.id] = placed
        fill(placed, response.quantity, price)
        val order = placed.order
        val placedQuote = server.mapper.valueToTree<ObjectNode>(
            PlaceQuoteResponse(
                id = order.id, sideId = order.id, action = side.name.lowercase().replaceFirstChar { it.uppercase() },
                algorithmId = order.algorithmId.toLong(), algorithm = "Instant", type = order.type, pair = order.pair,
                quantity = order.quantity, price = price, amount = order.filledAmount, netMarketAmount = order.filledAmount,
                filled = order.filled, vwap = order.vwap, filledAmount = order.filledAmount, fees = fee(order.filledAmount),
                netProceeds = order.netProceeds.toLong(), status = "Done", statusCode = 0, routingOption = order.routingOption,
                routingType = order.routingType, timeInForce = "FOK", expires = null, dateupdated = order.dateUpdated.toString(),
                clientOrderId = "", userTxId = order.id.toString(), oAction = side.name.lowercase(), algoId = order.algorithmId.toLong(),
                algorithmOptions = null, destination = "SMART", quoteId = response.quoteId,
            ),
        )
        // Jackson names the oAction getter "oaction"; the field is o_action.
        placedQuote.remove("oaction")?.let { placedQuote.set<JsonNode>("o_action", it) }
        return server.ok(placedQuote)
    }

    // Matching

    /**
     * Runs the open orders against the current tickers and clock: limits whose price the market
     * reached, stops and trailing stops that triggered, and the TWAP slices that are due.
     */
    internal fun settle() = synchronized(server) {
        for (placed in orders.values.toList()) {
            if (!placed.open) continue
            val last = server.tickers[placed.order.pair]?.last?.takeIf { it.signum() > 0 } ?: continue
            val remaining = placed.order.quantity - placed.order.filled
            val stop = placed.stop
            when {
                stop != null -> if (if (placed.buy) last >= stop else last <= stop) {
                    placed.stop = null
                    if (placed.limit == null) fill(placed, remaining, last) else if (reached(placed, last)) fill(placed, remaining, last)
                }
                placed.trailAmount != null || placed.trailPercent != null -> {
                    placed.extreme = if (placed.buy) placed.extreme.min(last) else placed.extreme.max(last)
                    val trail = placed.trailAmount ?: placed.extreme * placed.trailPercent!!.movePointLeft(2)
                    if (if (placed.buy) last >= placed.extreme + trail else last <= placed.extreme - trail) fill(placed, remaining, last)
                }
                placed.interval != null && placed.totalTime != null -> if (reached(placed, last)) {
                    val slices = (placed.totalTime + placed.interval - 1) / placed.interval
                    val due = minOf(slices, (server.clock() - placed.placedAt) / 1000 / placed.interval + 1)
                    val target = if (due == slices) placed.order.quantity
                    else (placed.order.quantity * BigDecimal(due)).divide(BigDecimal(slices), 8, RoundingMode.DOWN)
                    if (target > placed.order.filled) fill(placed, target - placed.order.filled, last)
                }
                reached(placed, last) -> fill(placed, remaining, last)
            }
        }
        publish()
    }

    private fun reached(placed: Placed, last: BigDecimal): Boolean {
        val limit = placed.limit ?: return true
        return if (placed.buy) last <= limit else last >= limit
    }

    /** Fills [quantity] of the order at [price]: releases what it held, moves both balances, records the trade. */
    private fun fill(placed: Placed, quantity: BigDecimal, price: BigDecimal) {
        if (quantity.signum() <= 0) return
        val order = placed.order
        val done = order.filled + quantity >= order.quantity
        val release = if (done) placed.held
        else if (placed.buy) (placed.held * quantity).divide(order.quantity - order.filled, 8, RoundingMode.DOWN) else quantity
        hold(placed, release.negate())
        if (!canPay(placed, quantity, price)) {
            close(placed, OrderStatus.FAILED)
            return
        }
        val value = quantity * price
        val fee = fee(value)
        val sign = if (placed.buy) BigDecimal.ONE else BigDecimal.ONE.negate()
        move(placed.email, placed.base, quantity * sign, BigDecimal.ZERO)
        move(placed.email, placed.quote, (value * sign).negate() - fee, BigDecimal.ZERO)
        val filled = order.filled + quantity
        val filledAmount = order.filledAmount + value
        changed += placed
        placed.order = order.copy(
            filled = filled,
            filledAmount = filledAmount,
            vwap = filledAmount.divide(filled, 8, RoundingMode.HALF_UP),
            netProceeds = order.netProceeds + (value * sign).negate() - fee,
            status = if (done) OrderStatus.DONE else OrderStatus.FILL,
            dateUpdated = DateTime(server.clock()),
        )
        trades += Trade(order.pair, price, quantity, server.clock())
        server.accounts.getValue(placed.email.lowercase()).transactions += Transaction(
            id = order.id * 1000 + server.accounts.getValue(placed.email.lowercase()).transactions.size,
            orderId = order.id.toString(),
            orderQuantity = order.quantity,
            orderPrice = order.price,
            price = price,
            day = DateTime(server.clock()),
            action = order.action,
            currency = placed.quote,
            targetCurrency = placed.base,
            amount = quantity,
            netProceeds = (value * sign).negate() - fee,
            fees = fee,
            status = "Complete",
            algoName = order.type,
            algoId = order.algorithmId.toLong(),
            timestamp = server.clock(),
        )
    }

    private fun canPay(placed: Placed, quantity: BigDecimal, price: BigDecimal): Boolean =
        if (placed.buy) available(placed.email, placed.quote) >= quantity * price + fee(quantity * price)
        else available(placed.email, placed.base) >= quantity

    private fun close(placed: Placed, status: OrderStatus) {
        hold(placed, placed.held.negate())
        changed += placed
        placed.order = placed.order.copy(status = status, dateUpdated = DateTime(server.clock()))
    }

    /** Holds [amount] more (or releases, when negative) of what the open order may spend. */
    private fun hold(placed: Placed, amount: BigDecimal) {
        if (amount.signum() == 0) return
        placed.held += amount
        move(placed.email, if (placed.buy) placed.quote else placed.base, BigDecimal.ZERO, amount)
    }

    private fun move(email: String, currency: String, balance: BigDecimal, held: BigDecimal) {
        val old = server.accounts.getValue(email.lowercase()).balances[currency] ?: Balance(currency)
        val total = old.balance + balance
        val hold = old.hold + held
        server.setBalance(email, old.copy(balance = total, available = total - hold, hold = hold))
    }

    private fun available(email: String, currency: String): BigDecimal =
        server.accounts.getValue(email.lowercase()).balances[currency]?.available ?: BigDecimal.ZERO

    private fun fee(value: BigDecimal) = (value * feeRate).setScale(8, RoundingMode.HALF_UP)

    /** The order's value in US dollars, or null where no dollar price of the pair is known. */
    private fun usdValue(base: String, quantity: BigDecimal, quote: String, price: BigDecimal): BigDecimal? =
        if (quote == "usd") quantity * price else server.tickers[base + "usd"]?.last?.let { quantity * it }

    private fun ordersOf(email: String) = orders.values.filter { it.email.equals(email, ignoreCase = true) }.sortedByDescending { it.order.id }

    private fun owned(request: RecordedRequest, session: ApiServer.Session): Placed? =
        request.requestUrl!!.pathSegments.last().toLongOrNull()?.let { orders[it] }
            ?.takeIf { it.email == server.account(session).user.email }

    /**
     * The open-order feed carries the orders that changed (a closed one last, with its final
     * status, so the app drops it); a new subscriber is sent the open ones.
     */
    private fun publish() {
        for ((email, list) in changed.groupBy { it.email }) {
            server.accounts.getValue(email.lowercase()).openOrders = ordersOf(email).filter { it.open }.map { it.order }
            server.push(FeedChannel.OPEN_ORDER, null, email, list.map { it.order })
        }
        changed.clear()
    }

    private fun response(order: Order) = OrderResponse(
        id = order.id, sideId = order.id, action = order.action, algorithmId = order.algorithmId, type = order.type,
        pair = order.pair, quantity = order.quantity, price = order.price, amount = order.amount,
        netMarketAmount = order.filledAmount, filled = order.filled, vwap = order.vwap, filledAmount = order.filledAmount,
        fees = fee(order.filledAmount), netProceeds = order.netProceeds, status = order.status,
        routingOption = order.routingOption, routingType = order.routingType, dateUpdated = order.dateUpdated,
    )

    private companion object {
        val MARKET_ALGORITHMS = setOf(TradeAlgorithm.MARKET.id, TradeAlgorithm.SIMPLE.id, TradeAlgorithm.INSTANT.id)
        val LIMIT_ALGORITHMS = setOf(
            TradeAlgorithm.LIMIT.id, TradeAlgorithm.SMART_ROUTING.id, TradeAlgorithm.IOC.id, TradeAlgorithm.POLAR_BEAR.id,
            TradeAlgorithm.SNIPER.id, TradeAlgorithm.HARE.id, TradeAlgorithm.GORILLA.id, TradeAlgorithm.TORTOISE.id,
        )
        val MIN_ORDER_USD = BigDecimal(5)
        val QUOTE_SPREAD = BigDecimal("0.005")
    }
}
