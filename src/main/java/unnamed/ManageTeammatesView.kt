/*
 * The presenter subscribes to these Observables and renders ManageAction values back. Each row
 * stream carries the Teammate acted on, while the filter stream carries the search text on each
 * change.
 */
package unnamed

import com.evrofen.android.app.feature.main.account.manage.manage.ManageAction
import io.reactivex.Observable

/**
 * The manage-teammates screen as its presenter sees it: the search text, the rows' update, edit
 * and delete clicks, and the confirmed update and delete requests.
 */
interface ManageTeammatesView : Renderer<ManageAction> {
    fun filterNameChanges(): Observable<String>
    fun primaryClicks(): Observable<Teammate>
    fun secondaryClicks(): Observable<Teammate>
    fun clearClicks(): Observable<Teammate>
    fun updateRequests(): Observable<Teammate>
    fun deleteRequests(): Observable<Teammate>
}
