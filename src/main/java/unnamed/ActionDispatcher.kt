/*
 * Wraps an action taking a Composition as a three-argument view callback that ignores its
 * arguments and calls the action with the composer's g.
 */
package unnamed

class ActionDispatcher(val action: (Composition) -> Unit, val composition: ComposerImpl) :
    (ViewContext, ViewStateHolder, ViewScope) -> Unit {
    override fun invoke(viewContext: ViewContext, viewState: ViewStateHolder, viewScope: ViewScope) {
        action(composition.g)
    }
}
