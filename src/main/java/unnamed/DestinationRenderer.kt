/*
 * Contract for the destination-choice screen: it renders DestinationState and reports taps to the
 * presenter.
 */
package unnamed

import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationState
import com.evrofen.android.app.model.order.DestinationInstruction
import io.reactivex.Observable

/**
 * The destination screen as its presenter sees it: picked destinations with their list index.
 */
interface DestinationRenderer : Renderer<DestinationState> {
    /**
     * Each tap carries the chosen DestinationInstruction together with its position in the list.
     */
    fun itemClicks(): Observable<IndexedItem<DestinationInstruction>>
}
