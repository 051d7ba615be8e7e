/*
 * Checks how the order builders turn a ChangeSet and each order type's parameters into a request.
 * The shared change set has price 100, amount 50 and quantity 0.5, with the base asset as the side
 * the user typed.
 */
package unnamed

import com.evrofen.android.app.feature.currency.orderoptions.twap.TradeExecutionPolicy
import com.evrofen.android.client.model.DestinationOption
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderRequestBuilderTest {

    private val typedBase = ChangeSet(BigDecimal("100"), BigDecimal("50"), BigDecimal("0.5"), "btcusd", listOf(AssetRole.BASE))

    @Test
    fun marketSendsOnlyTheTypedSideAndLimitDropsZeroPriceAndSmartDestination() {
        // Because the base side was typed, only the quantity 0.5 is sent and the amount is left
        // null. The market builder sets algorithm to 100.
        val market = OrderRequestBuilder.marketOrder.buildRequest(typedBase, MarketParams())
        assertEquals(BigDecimal("0.5"), market.quantity)
        assertNull(market.amount)
        assertEquals(100, market.algorithm)

        // A zero limit price is sent as null, and so is the SMART destination. An explicit OX
        // destination passes through unchanged.
        val limit = OrderRequestBuilder.limitOrder.buildRequest(typedBase, PriceParams(BigDecimal.ZERO, DestinationOption.SMART))
        assertNull(limit.limitPrice)
        assertNull(limit.destinationOption)
        assertEquals(DestinationOption.OX, OrderRequestBuilder.limitOrder.buildRequest(typedBase, PriceParams(BigDecimal.ONE, DestinationOption.OX)).destinationOption)
    }

    @Test
    fun twapSendsTotalTimeAndIntervalApart() {
        // A total of 3600 s and an interval of 60 s go into separate fields. POST_ONLY sets
        // postOnly and leaves continuous false.
        val twap = OrderRequestBuilder.twapOrder.buildRequest(typedBase, TwapOrderParams(BigDecimal.ONE, TwapParams(3600, 60, TradeExecutionPolicy.POST_ONLY)))
        assertEquals(60, twap.intervalSeconds)
        assertEquals(3600, twap.durationSeconds)
        assertEquals(true, twap.postOnly)
        assertEquals(false, twap.continuous)
    }
}
