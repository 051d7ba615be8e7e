/*
 * Checks how OrderTradeService computes the fill percentage of open orders for one pair. The
 * exchange API, encrypted prefs store, order client and analytics are JDK dynamic proxies. Only
 * the calls the service is expected to make are answered, and any other call fails with the
 * method's name. Order lists are pushed through a subject, and the stored requests live in a plain
 * map that the prefs proxy reads and edits.
 */
package unnamed

import com.evrofen.android.client.OrderClient
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.response.Order
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderTradeServiceTest {

    /**
     * Routes every interface call to answer with the method's name and its arguments, using an
     * empty array when there are none, and returns whatever answer gives back.
     */
    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun openOrdersOfThePairTakeTheirFillFromTheStoredRequestAndClosedOnesDropIt() {
        val feed = PublishSubject.create<List<Order>>()
        // Only getOrders is answered, and it returns the subject, so the test decides when each
        // order list arrives.
        val market = proxy<ExchangeApi> { name, _ -> if (name == "getOrders") feed else error(name) }
        // Keys are "open_order_request::" followed by the order id. The prefs proxy takes the key
        // from getValue's second argument and from remove's first.
        val stored = mutableMapOf<String, Any>(
            "open_order_request::1" to OpenOrderRequest(null, BigDecimal("2"), 201),
            "open_order_request::2" to OpenOrderRequest(BigDecimal("300"), null, 201),
            "open_order_request::3" to OpenOrderRequest(BigDecimal("300"), BigDecimal("4"), 201),
        )
        val prefs = proxy<EncryptedPrefsStore> { name, args ->
            when (name) {
                "getValue" -> stored[args[1] as String]
                "remove" -> { stored.remove(args[0] as String); null }
                else -> error(name)
            }
        }
        // Environment.values()[0] is simply the first declared environment. The client and
        // analytics proxies fail on any call, so the path tested here does not use them.
        val service = OrderTradeService(Environment.values()[0], proxy<OrderClient> { n, _ -> error(n) },
            EventBus(), proxy<AnalyticsManager> { n, _ -> error(n) }, market, prefs)

        // Subscribed before anything is pushed, because a PublishSubject does not replay earlier
        // lists.
        val seen = service.openOrders("btcusd").test()
        // Order 3 is DONE, order 4 has no stored request, and order 5 belongs to another pair.
        feed.onNext(listOf(
            Order(id = 1, pair = "btcusd", filled = BigDecimal("0.5"), status = OrderStatus.STARTED),
            Order(id = 2, pair = "btcusd", filledAmount = BigDecimal("100"), status = OrderStatus.STARTED),
            Order(id = 3, pair = "btcusd", filled = BigDecimal("1"), status = OrderStatus.DONE),
            Order(id = 4, pair = "btcusd", status = OrderStatus.STARTED),
            Order(id = 5, pair = "ethusd", status = OrderStatus.STARTED),
        ))

        // Quantity 2 with 0.5 filled is 25%; amount 300 with 100 filled is 33%; quantity wins over
        // amount; no stored request counts as fully filled; other pairs are left out.
        assertEquals(listOf(1L to 25, 2L to 33, 3L to 25, 4L to 100),
            seen.values().single().map { it.order.id to it.fillPercent })
        // Only the closed order's stored request is removed.
        assertFalse("open_order_request::3" in stored)
        assertTrue("open_order_request::1" in stored && "open_order_request::2" in stored)
    }
}
