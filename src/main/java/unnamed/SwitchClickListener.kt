/*
 * target must be a TeammatePermissionView, because any other object makes the cast in onClick
 * throw ClassCastException.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.account.manage.TeammatePermissionView

/**
 * Click on the trades row of a TeammatePermissionView: flips that permission.
 */
class SwitchClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as TeammatePermissionView).run {
            // A copy with only trading inverted goes to setPermissions, so the other flags keep
            // their values; two clicks restore the original.
            setPermissions(permissions.copy(trading = permissions.trading.not()))
        }
    }
}
