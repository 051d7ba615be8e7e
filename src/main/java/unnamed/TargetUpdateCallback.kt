/*
 * Applies MenuReducer to the presenter on every call, whatever the boolean value.
 */
package unnamed

class TargetUpdateCallback(val target: MainMenuPresenter) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        target.reduce(MenuReducer)
    }
}
