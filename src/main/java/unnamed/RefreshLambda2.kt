/*
 * Refreshes the main presenter's navigator on each call and ignores the Boolean argument.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainPresenter

class RefreshLambda2(private val owner: MainPresenter) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        owner.navigator.refresh()
    }
}
