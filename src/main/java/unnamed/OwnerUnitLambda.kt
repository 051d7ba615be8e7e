/*
 * Ignores its Unit argument and refreshes the owner's intercomManager.
 */
package unnamed

class OwnerUnitLambda(val owner: MainMenuPresenter) : Function1<Unit, Unit> {
    override fun invoke(ignored: Unit) {
        owner.intercomManager.refresh()
    }
}
