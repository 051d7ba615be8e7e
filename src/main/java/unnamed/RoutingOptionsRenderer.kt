/*
 * Each IndexedItem carries both the picked RoutingInstruction and its index in the list.
 */
package unnamed

import com.evrofen.android.app.model.order.RoutingInstruction
import io.reactivex.Observable

/**
 * The routing options screen as its presenter sees it: it renders RoutingOptionsState (taken as
 * Any?) and reports picked options with their list index.
 */
interface RoutingOptionsRenderer : Renderer<Any?> {
    val itemClicks: Observable<IndexedItem<RoutingInstruction>>
}
