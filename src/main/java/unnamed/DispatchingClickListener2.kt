package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.account.manage.TeammatePermissionView
import com.evrofen.android.app.feature.trade.order.TradeOrderActivity

/**
 * Class wrapper around an object to provide [View.OnClickListener] functionality to the encapsulated logic.
 */
class DispatchingClickListener2(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind picks how target is cast, so a mismatched target throws ClassCastException on
        // click; any kind other than 1 finishes the TradeOrderActivity.
        when (kind) {
            1 -> {
                val permissionView = target as TeammatePermissionView
                val state = permissionView.permissions
                // Only alterSafe is flipped; copy keeps every other permission.
                permissionView.setPermissions(state.copy(alterSafe = !state.alterSafe))
            }
            else -> (target as TradeOrderActivity).finish()
        }
    }
}
