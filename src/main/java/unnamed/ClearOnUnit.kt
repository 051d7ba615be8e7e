/*
 * Ignores its Unit argument and, on each call, clears the presenter's navigator by passing null.
 */
package unnamed

class ClearOnUnit(
    private val handler: MainMenuPresenter
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        handler.navigator.clear(null)
    }
}
