/*
 * Predicate that accepts only Parcelables that are StakeActivity.Result instances.
 */
package unnamed

import android.os.Parcelable
import com.evrofen.android.app.feature.staking.stake.StakeActivity

object StakeResultFilter : Function1<Parcelable, Boolean> {
  override fun invoke(it: Parcelable): Boolean = it is StakeActivity.Result
}
