/*
 * OrderEntryPresenter subscribes to these streams in bind, and the side picks seed every pipeline
 * there that depends on the side.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import io.reactivex.Observable

/**
 * The order sheet as its presenters see it: it renders the sheet's states and gives the slide to
 * place (with the index of the form shown), the side, order-type and percent picks, the shown
 * form's index, the max buy/sell sizes and the post-trade-settlement flag.
 */
interface OrderFormNavigator : Renderer<OrderFormAction> {
    /**
     * Emits the index of the form shown when the slide finished, which PlaceOrderFilter checks
     * against each presenter's form type.
     */
    fun placeOrderSlideCompletes(): Observable<Int>
    fun orderSideClicks(): Observable<OrderSide>
    fun orderTypeClicks(): Observable<Unit>
    fun percentChanges(): Observable<Double>
    fun displayedChildIndexChanges(): Observable<Int>
    fun maxBuyAmount(): Observable<MaxOrderSizes>
    fun maxSellAmount(): Observable<MaxOrderSizes>
    fun postTradeSettlementEnable(): Observable<Boolean>
}
