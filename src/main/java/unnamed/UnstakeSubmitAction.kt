/*
 * Refreshes the staking detail presenter's data, then shows an info snackbar saying an unstake
 * request was submitted, with the currency symbol and the request amount.
 */
package unnamed

import com.evrofen.android.R
import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity
import com.evrofen.android.client.model.StakingTransaction
import java.util.Locale

class UnstakeSubmitAction(private val activity: StakingDetailActivity, private val unstakeRequest: StakingTransaction) : () -> Unit {
  override fun invoke() {
    activity.presenter.fetchData()
    // Locale.ROOT makes the uppercase symbol independent of the device locale.
    val symbol = activity.stakingCurrency.symbol.toUpperCase(Locale.ROOT)
    activity.createSnackbar(
        R.drawable.ic_toast_info,
        "%s unstake request submitted".format(
            symbol
        ),
        "Unstaked %s amount: %s %s".format(
            symbol,
            unstakeRequest.amount,
            symbol
        )
    ).show()
  }
}
