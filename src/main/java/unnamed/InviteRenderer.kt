/*
 * The presenter renders InviteState into it and reads three inputs: permission picks, send taps
 * and email text changes.
 */
package unnamed

import com.evrofen.android.app.feature.main.account.manage.Permission
import com.evrofen.android.app.feature.main.account.manage.invite.InviteState
import io.reactivex.Observable

/**
 * The invite-teammates screen as its presenter sees it.
 */
interface InviteRenderer : Renderer<InviteState> {
    fun permissionChanges(): Observable<Permission>
    fun sendClicks(): Observable<Unit>
    fun emailChanges(): Observable<String>
}
