/*
 * On each click, casts its target to TeammatePermissionView and sets a copy of its permissions
 * with approver inverted, so a second click restores the original value.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.account.manage.TeammatePermissionView

/**
 * Click on the approve row of a TeammatePermissionView: flips that permission.
 */
class ClickListenerSubmit(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as TeammatePermissionView).run {
            setPermissions(permissions.copy(approver = permissions.approver.not()))
        }
    }
}
