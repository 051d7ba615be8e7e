/*
 * Ignores its Unit argument and asks the owner's navigator to refresh.
 */
package unnamed

class RefreshAction(
    private val owner: MainMenuPresenter,
) : Function1<Unit, Unit> {
  override operator fun invoke(action: Unit) {
    this.owner.navigator.refresh()
  }
}
