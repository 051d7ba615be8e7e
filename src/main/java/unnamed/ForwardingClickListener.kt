/*
 * Handles a click by treating its target as the manage-user screen and asking that screen's
 * notifier to open the invite screen.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.account.manage.ManageUserActivity
import com.evrofen.android.app.feature.main.account.manage.invite.InviteTeammatesActivity

/**
 * "Invite teammates" row of the manage-user screen: opens the invite screen.
 */
class ForwardingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * If target is any other type, this cast throws ClassCastException.
     */
    override fun onClick(view: View) {
        (target as ManageUserActivity).notifier.openActivityClass(InviteTeammatesActivity::class)
    }
}
