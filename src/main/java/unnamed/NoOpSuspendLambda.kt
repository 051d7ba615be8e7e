/*
 * A suspend callback that ignores its scope and Offset and returns at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NoOpSuspendLambda() : suspend (CoroutineScope, Offset) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope, offset: Offset) =
            Unit
}
