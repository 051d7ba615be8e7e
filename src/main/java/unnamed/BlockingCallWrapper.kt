/*
 * Runs a blocking block while a JobHandle over the scope's required job is started. The handle is
 * closed after the block, even if the block throws.
 */
package unnamed

import java.util.concurrent.CancellationException

class BlockingCallWrapper<T>(
    private val scope: ScopeContextOwner,
    private val block: () -> T
) {
    fun run(): T =
        try {
            val job = JobHandle(scope.coroutineContext.requireJob())
            job.start()
            try {
                block()
            } finally {
                job.close()
            }
        } catch (e: InterruptedException) {
            // An interrupt is rethrown as a CancellationException whose cause is the original
            // InterruptedException.
            throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
        }
}
