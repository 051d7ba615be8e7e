/*
 * True exactly when the parcelable is a StakeActivity.Result instance.
 */
package unnamed

import android.os.Parcelable

import com.evrofen.android.app.feature.staking.stake.StakeActivity

object IsStakeResultPredicate : (Parcelable) -> Boolean {
    override fun invoke(parcelable: Parcelable): Boolean {
        return parcelable is StakeActivity.Result
    }
}
