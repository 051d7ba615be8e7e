/*
 * A data class, so two rows are equal only when offer, side and highlighted all match.
 */
package unnamed

import com.evrofen.android.client.response.OrderBookOffer

/**
 * One order-book row: an ask or bid offer, highlighted when it is new since the last snapshot.
 */
data class OrderBookOfferItem(val offer: OrderBookOffer, val side: Side, val highlighted: Boolean) {
    enum class Side { BID, ASK }
}
