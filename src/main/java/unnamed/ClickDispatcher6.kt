/*
 * Handles a click by kind. Kind 1 casts target to ManageUserActivity and closes its notifier. Kind
 * 2 casts target to StakingDetailActivity, returns RESULT_OK with Result(2) under "result_extra",
 * and finishes it. Any other kind does nothing.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.evrofen.android.app.feature.main.account.manage.ManageUserActivity
import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity

internal class ClickDispatcher6(target: Any, kind: Int) : View.OnClickListener {

    private val kind = kind

    private val target = target

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val activity = target as ManageUserActivity
                activity.notifier.close()
            }
            2 -> {
                val activity = target as StakingDetailActivity
                val navigation = activity
                val intent = Intent().putExtra("result_extra", StakingDetailActivity.Result(2))
                // The result is set before finish so that it goes back to the caller.
                navigation.setResult(Activity.RESULT_OK, intent).also { navigation.finish() }
            }
        }
    }
}
