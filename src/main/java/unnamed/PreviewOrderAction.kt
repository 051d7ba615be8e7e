/*
 * Ignores its argument and pushes OrderStage.PREVIEW to the presenter's quoteStateSubject on each
 * call.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter

class PreviewOrderAction(
    private val orderModel: TradeOrderPresenter
) : (GE) -> Unit {
    override fun invoke(ignored: GE) {
        orderModel.quoteStateSubject.onNext(OrderStage.PREVIEW)
    }
}
