/*
 * Shows a snackbar with the info icon, with the result's message on one line and its description
 * on the next.
 */
package unnamed

import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsActivity
import com.evrofen.android.app.feature.staking.stake.StakeActivity

class StakeResultToastAction(val activity: CurrencyDetailsActivity) : (StakeActivity.Result) -> Unit {

    override fun invoke(result: StakeActivity.Result) {
        val title = result.message
        val message = result.description
        activity.createSnackbar(R.drawable.ic_toast_info, "$title\n$message").show()
    }
}
