/*
 * Reacts to any main-tab selection by pushing Unit into the activity's staking tab subject. The
 * tab itself is ignored.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.main.MainTab
import kotlin.Unit
import kotlin.jvm.functions.Function1

class MainTabSelectedHandler(private val activity: MainActivity) : Function1<MainTab, Unit> {
  override operator fun invoke(tab: MainTab) {
    activity.stakingTabSubject.onNext(Unit)
  }
}
