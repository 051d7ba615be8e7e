/*
 * Matches only parcelables that are StakingDetailActivity results, rejecting everything else.
 */
package unnamed

import android.os.Parcelable
import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity

internal object StakingResultFilter : (Parcelable) -> Boolean {
    override fun invoke(it: Parcelable) = it is StakingDetailActivity.Result
}
