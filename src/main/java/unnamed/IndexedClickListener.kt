/*
 * Which branch runs is chosen by the runtime type of target; kind plays no part in it.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.account.manage.TeammatePermissionView
import com.evrofen.android.app.feature.staking.unstake.UnstakeDialog
import com.evrofen.android.app.feature.staking.unstake.UnstakeResultCallback
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Click on the admin row of a TeammatePermissionView: flips that permission. Click on the confirm
 * button of an UnstakeDialog (called as (index, dialog, extra)): sends the unstake of extra's
 * transaction and hands the answer to UnstakeResultCallback.
 */
class IndexedClickListener(private val target: Any, private val kind: Int, private val extra: Any? = null) : View.OnClickListener {

    /**
     * Same as the primary constructor, with the first two arguments in the other order.
     */
    constructor(kind: Int, target: Any, extra: Any?) : this(target, kind, extra)

    override fun onClick(view: View) {
        if (target is UnstakeDialog) {
            // extra must be an UnstakeDialog.Extra here, or the cast throws ClassCastException.
            val data = extra as UnstakeDialog.Extra
            target.viewModel.unstake(data.idTransaction, data.currency)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UnstakeResultCallback(target))
            // Returning here keeps the dialog case away from the cast below, which throws for any
            // target other than a TeammatePermissionView.
            return
        }
        (target as TeammatePermissionView).run {
            // copy keeps every other permission as it is and flips only admin.
            setPermissions(permissions.copy(admin = permissions.admin.not()))
        }
    }
}
