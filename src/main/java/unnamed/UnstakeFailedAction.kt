/*
 * A no-argument callback bound to one staking screen; invoking it shows a warning toast naming the
 * staked currency in upper case.
 */
package unnamed

import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity
import java.util.Locale

/**
 * Tells the user that the unstake request was not accepted; the stakes shown stay as they were.
 */
class UnstakeFailedAction(private val activity: StakingDetailActivity) : () -> Unit {
    override fun invoke() {
        val symbol = activity.stakingCurrency.symbol.uppercase(Locale.ROOT)
        // For example, the symbol "eth" shows "ETH unstake request failed".
        activity.showWarningToast("%s unstake request failed".format(symbol))
    }
}
