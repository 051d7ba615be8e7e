/*
 * For a transaction, wires the unstake dialog's success and failure results back to the activity,
 * then shows the dialog. Each result arrives through a fragment result listener bound to the
 * activity's lifecycle, which wraps the matching action in a BiometricNavigationCallback.
 */
package unnamed

import androidx.core.os.bundleOf
import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity
import com.evrofen.android.app.feature.staking.unstake.UnstakeDialog
import com.evrofen.android.client.model.StakingTransaction
import java.math.BigDecimal

class StakingUnstakeHandler(
    private val activity: StakingDetailActivity,
) : (StakingTransaction) -> Unit {

    override fun invoke(transaction: StakingTransaction) {
        val id = transaction.id
        // A missing amount is passed on as zero.
        val amount = transaction.amount ?: BigDecimal.ZERO
        val symbol = transaction.token.symbol

        val unstakeExtra = UnstakeDialog.Extra(amount, symbol, id)

        val success = UnstakeSubmitAction(activity, transaction)

        val failure = UnstakeFailedAction(activity)

        // Listeners are registered before the dialog is shown, and a later registration for the
        // same key replaces this one.
        activity.supportFragmentManager.setFragmentResultListener(
            UnstakeDialog.unstakeSuccessAction, activity, BiometricNavigationCallback(success),
        )
        activity.supportFragmentManager.setFragmentResultListener(
            UnstakeDialog.unstakeFailedAction, activity, BiometricNavigationCallback(failure),
        )

        // Reuses a dialog already held under the tag, or creates a new one.
        val unstakeDialog = activity.supportFragmentManager.findFragmentByTag(UnstakeDialog.TAG)
            ?.let { it as? UnstakeDialog } ?: UnstakeDialog()
        unstakeDialog.arguments = bundleOf("argument" to unstakeExtra)
        unstakeDialog.show(activity.supportFragmentManager, UnstakeDialog.TAG)
    }

}
