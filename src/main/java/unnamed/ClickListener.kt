package unnamed

import android.os.Bundle
import android.view.View
import com.evrofen.android.app.feature.main.account.manage.TeammatePermissionView
import com.evrofen.android.app.feature.main.account.position.PositionActivity

/**
 * whatAct chooses both the action and the cast of toAct. 1 toggles the withdrawal permission, 2
 * finishes the activity, and any other value expects an EnableBiometricDialog. A mismatched pair
 * throws ClassCastException.
 */
class ClickListener(private val toAct: Any, private val whatAct: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (whatAct) {
            1 -> (toAct as TeammatePermissionView).run {
                setPermissions(permissions.copy(withdrawals = permissions.withdrawals.not()))
            }
            2 -> (toAct as PositionActivity).run {
                finish()
            }
            else -> {
                val dialog = toAct as EnableBiometricDialog
                // With no activity nothing is sent, but the dialog is still dismissed.
                dialog.activity?.supportFragmentManager?.setFragmentResult("enableBiometricKey", Bundle())
                dialog.dismiss()
            }
        }
    }

}
