package unnamed

import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsActivity
import com.evrofen.android.app.feature.staking.stake.StakeActivity

class StakeResultToastAction(val activity: CurrencyDetailsActivity) : (StakeActivity.Result) -> Unit {

    override fun invoke(result: StakeActivity.Result) {
        val title = result.title
        val message = result.message
        // Shows an info-icon toast with the result's title and message.
        activity.showToast(R.drawable.ic_toast_info, title, message).show()
    }
}
