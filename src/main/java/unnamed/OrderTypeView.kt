/*
 * The presenter reads picks from here, and state flows the other way as OrderTypeState.
 */
package unnamed

import com.evrofen.android.app.feature.currency.ordertype.OrderTypeState
import com.evrofen.android.app.model.order.OrderType
import io.reactivex.Observable

/**
 * The order type picker as its presenter sees it: the picked order types.
 */
interface OrderTypeView : Renderer<OrderTypeState> {
    fun itemClicks(): Observable<OrderType>
}
