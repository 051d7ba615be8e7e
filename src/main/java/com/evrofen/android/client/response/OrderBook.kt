/*
 * Holds ask and bid offers and derives the spread from the first entry of each list, which is
 * taken as the best price.
 */
package com.evrofen.android.client.response

import java.math.BigDecimal

data class OrderBook(
        val asks: List<OrderBookOffer> = listOf(),
        val bids: List<OrderBookOffer> = listOf()
) {

    fun spread(): Spread {
        if (asks.isNotEmpty() && bids.isNotEmpty()) {
            val ask = asks[0]
            val bid = bids[0]
            val price = ask.price.subtract(bid.price)
            // Dividing by 2 always terminates, so divide without a MathContext will not throw. For
            // example, ask 101.5 and bid 100 give price 1.5 and average 100.75.
            val average = ask.price.add(bid.price).divide(BigDecimal("2"))
            return Spread(price, average)
        }
        // If either side is empty, the default Spread is returned.
        return Spread()
    }
}
