package com.evrofen.android.client.response

import java.math.BigDecimal

///
/// an offer to sell/buy (quantity) at a given (price) from a given (exchange). This class is used to encapsulate
/// the information stored in the orderbook.
///
data class OrderBookOffer(val price: BigDecimal = BigDecimal.ZERO, val quantity: BigDecimal = BigDecimal.ZERO, val exchange: String = "") :
        Comparable<OrderBookOffer> {

    ///
    /// comparator for sorting offers by price; if the price is the same then sort by quantity
    ///
    override fun compareTo(other: OrderBookOffer): Int = price.compareTo(other.price).let { result ->
        if (result == 0) quantity.compareTo(other.quantity) else result
    }
}
