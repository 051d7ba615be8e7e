/*
 * Releases the source cell's value through StateHolderModifier only when animate is false;
 * otherwise it does nothing.
 */
package unnamed

class SuspendingAction(val scope: ActionFlow, val source: MutableCell<Token2>, val animate: Boolean) :
    suspend (JobScope) -> Unit {
    override suspend fun invoke(jobScope: JobScope) {
        if (!animate) {
            StateHolderModifier.releaseValue(scope, source)
        }
    }
}
