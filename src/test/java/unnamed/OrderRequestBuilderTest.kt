package unnamed

import com.evrofen.android.app.feature.currency.orderoptions.twap.TradeExecutionPolicy
import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.model.TradeAlgorithm
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** What the order sheet sends for each order type. */
class OrderRequestBuilderTest {
    private fun changes(input: AssetRole) =
        ChangeSet(BigDecimal("20000"), BigDecimal("200"), BigDecimal("0.01"), "btcusd", listOf(input))

    @Test
    fun immediateOrdersSendOnlyTheAmountTheUserTyped() {
        val byQuantity = OrderRequestBuilder.instantOrder.buildRequest(changes(AssetRole.BASE), null)
        assertEquals(BigDecimal("0.01") to null, byQuantity.quantity to byQuantity.amount)
        assertEquals(TradeAlgorithm.INSTANT.id, byQuantity.algorithm)

        val byTotal = OrderRequestBuilder.marketOrder.buildRequest(changes(AssetRole.QUOTE), null)
        assertEquals(null to BigDecimal("200"), byTotal.quantity to byTotal.amount)
        assertEquals(TradeAlgorithm.MARKET.id, byTotal.algorithm)
    }

    @Test
    fun pricedOrdersLeaveOutAZeroPriceAndTheDefaultDestination() {
        val limit = OrderRequestBuilder.limitOrder.buildRequest(changes(AssetRole.BASE), PriceParams(BigDecimal.ZERO, DestinationOption.SMART))
        assertNull(limit.limitPrice)
        assertNull(limit.destinationOption)
        val darkPool = OrderRequestBuilder.limitOrder.buildRequest(changes(AssetRole.BASE), PriceParams(BigDecimal("19000"), DestinationOption.DARKPOOL))
        assertEquals(BigDecimal("19000") to DestinationOption.DARKPOOL, darkPool.limitPrice to darkPool.destinationOption)
    }

    @Test
    fun twapSendsItsIntervalTotalTimeAndPolicy() {
        val twap = OrderRequestBuilder.twapOrder.buildRequest(
            changes(AssetRole.BASE),
            TwapOrderParams(null, TwapParams(customTime = 3600, interval = 60, policy = TradeExecutionPolicy.POST_ONLY)),
        )
        assertEquals(listOf(60, 3600), listOf(twap.intervalSeconds, twap.durationSeconds))
        assertEquals(true to false, twap.postOnly to twap.continuous)
        assertEquals(TradeAlgorithm.TWAP.id, twap.algorithm)
    }
}
