package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import io.reactivex.Observable

/**
 * The order sheet (OrderView) as its presenters see it: the slide, side, order-type and percent
 * events, the shown form's index, the max buy and sell sizes and the post-trade-settlement flag.
 */
interface OrderFormNavigator : Renderer<OrderFormAction> {
    /** The index of the form shown when the slide completed. */
    fun placeOrderSlideCompletes(): Observable<Int>

    fun orderSideClicks(): Observable<OrderSide>

    fun orderTypeClicks(): Observable<Unit>

    /** The chosen fraction of the available balance (1.0 for the whole). */
    fun percentChanges(): Observable<Double>

    fun displayedChildIndexChanges(): Observable<Int>

    fun maxBuyAmount(): Observable<MaxOrderSizes>

    fun maxSellAmount(): Observable<MaxOrderSizes>

    fun postTradeSettlementEnable(): Observable<Boolean>
}
