/*
 * Any Result triggers the handler, and its contents are never read. One Unit is pushed on
 * stakingTabSubject of the MainActivity passed in, once per result.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity

/**
 * A result from the staking detail screen means the stakes may have changed: the staking tab
 * loads them again, as when it becomes visible.
 */
class StakingResultHandler(private val activity: MainActivity) : (StakingDetailActivity.Result) -> Unit {
    override fun invoke(result: StakingDetailActivity.Result) {
        activity.stakingTabSubject.onNext(Unit)
    }
}
