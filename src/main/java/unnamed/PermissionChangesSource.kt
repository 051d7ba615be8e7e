/*
 * Bridges the invite screen's permission view callback into an Observable: each subscription
 * installs a forwarder that relays every reported permission set to that subscriber's emitter.
 */
package unnamed

import com.evrofen.android.app.feature.main.account.manage.Permission
import com.evrofen.android.app.feature.main.account.manage.invite.InviteTeammatesActivity
import com.evrofen.android.app.feature.main.account.manage.invite.PermissionChangeForwarder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits each permission set the invite screen's permission view reports.
 */
class PermissionChangesSource(private val activity: InviteTeammatesActivity) : ObservableOnSubscribe<Permission> {
    override fun subscribe(emitter: ObservableEmitter<Permission>) {
        // Values reach the Observable only through this forwarder, which holds the emitter of this
        // subscription.
        activity.binding.permissionView.setOnPermissionChangesListener(PermissionChangeForwarder(emitter))
    }
}
