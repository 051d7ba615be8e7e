/*
 * Builds a pair string with pairOf, reading the presenter's symbol and currency anew on each call.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter

class TradeOrderPairProvider(private val orderFeature: TradeOrderPresenter) : () -> String {

    override fun invoke(): String = pairOf(orderFeature.symbol, orderFeature.currency)
}
