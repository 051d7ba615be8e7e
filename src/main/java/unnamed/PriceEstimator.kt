/*
 * Estimates an order price from the book, reading asks for BUY and bids for SELL. With a quantity,
 * it takes the quantity-weighted average over the offers needed to fill it. Without one, it uses
 * the first offer. The result is then raised 1% for BUY and lowered 1% otherwise.
 */
package unnamed

import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.client.response.OrderBook
import java.math.BigDecimal
import java.math.RoundingMode

class PriceEstimator : PriceManager {

    override fun calculatePrice(order: OrderBook, action: TransactionAction, categoryQuantity: BigDecimal?): BigDecimal {
        val offers = if (action == TransactionAction.BUY) {
            order.asks
        } else if (action == TransactionAction.SELL) {
            order.bids
        } else {
            emptyList()
        }

        // A null or zero quantity falls through to the top-of-book price.
        val price = if (categoryQuantity != null && categoryQuantity.compareTo(BigDecimal.ZERO) != 0) {
            var remainedQuantity = BigDecimal(categoryQuantity.toString())
            // Index of the first offer that covers what is left of the quantity; stays at the last offer if none does
            var lastOfferIndex = offers.lastIndex
            // Subtracts whole offers in list order until the rest fits; asks (10.0 x 2), (12.0 x
            // 3) with quantity 4 stop at index 1.
            for (index in offers.indices) {
                val offer = offers[index]
                if (remainedQuantity <= offer.quantity) {
                    lastOfferIndex = index
                    break
                }
                remainedQuantity -= offer.quantity
            }
            // The stopping offer counts with its full quantity, so the example averages (20.0 +
            // 36.0) / 5 = 11.2, and BUY gives 11.312.
            val rightOffers = offers.take(lastOfferIndex + 1)
            val significantPrice =
                    rightOffers.fold(BigDecimal.valueOf(0L)) { acc, offer -> acc + offer.price * offer.quantity }
            val quantity =
                    rightOffers.fold(BigDecimal.valueOf(0L)) { acc, offer -> acc + offer.quantity }

            // An empty side leaves lastIndex at -1, so nothing is taken and zero is returned; the
            // quotient keeps the summed value's scale, rounded half-even.
            if (quantity.signum() == 0) BigDecimal.ZERO else significantPrice.divide(quantity, RoundingMode.HALF_EVEN)
        } else {
            offers.firstOrNull()?.price ?: BigDecimal.ZERO
        }
        return if (action == TransactionAction.BUY) {
            price.multiply(BigDecimal("1.01"))
        } else {
            price.multiply(BigDecimal("0.99"))
        }
    }
}
