/*
 * Ignores its Unit argument and asks the presenter's navigator to refresh.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class RefreshLambda(
    val presenter: MainMenuPresenter
) : Lambda<Unit>(1), Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        presenter.navigator.refresh()
    }
}
