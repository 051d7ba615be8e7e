/*
 * Each result builds and shows a new snackbar with the info icon through the activity's
 * createSnackbar, and nothing is kept between results.
 */
package unnamed

import com.evrofen.android.R
import com.evrofen.android.app.feature.staking.currency.StakingCurrencyActivity
import com.evrofen.android.app.feature.staking.stake.StakeActivity
import io.reactivex.functions.Consumer

/**
 * Shows the result that the stake screen returned: its message over its description.
 */
class ParcelResultConsumer(private val activity: StakingCurrencyActivity) : Consumer<StakeActivity.Result> {

    override fun accept(result: StakeActivity.Result) {
        activity.createSnackbar(R.drawable.ic_toast_info, "${result.message}\n${result.description}").show()
    }
}
