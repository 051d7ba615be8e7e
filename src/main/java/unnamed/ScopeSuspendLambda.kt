/*
 * Stores the launch scope in the composed state before running the job with that state as its
 * receiver.
 */
package unnamed

class ScopeSuspendLambda(
    val scope: ComposedState,
    val job: suspend InputScope.() -> Unit
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(coroutineScope: LaunchScope) {
        // Must come first so that the job can reach the scope through the state.
        this.scope.coroutineScope = coroutineScope
        this.job(this.scope)
    }

}
