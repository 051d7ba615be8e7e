/*
 * Casts its target to TeammatePermissionView and, on each click, sets a copy of its permissions
 * with the none flag inverted and the other flags unchanged.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.account.manage.TeammatePermissionView

/**
 * Click on the read-only row of a TeammatePermissionView: flips that permission.
 */
class ClickListener2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as TeammatePermissionView).run {
            setPermissions(permissions.copy(none = permissions.none.not()))
        }
    }
}
