/*
 * Runs task in a scope built from the parent context and keeps a reference only to the latest job.
 * launch cancels any earlier job first, while cancel and stopJob both cancel the job and clear it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal class RestartableJob(
    parentCoroutineContext: CoroutineContext,
    private val task: suspend CoroutineScope.() -> Unit
) : JobController {
    private var job: Job? = null
    private val scope: CoroutineScope = CoroutineScope(parentCoroutineContext)

    override fun launch() {
        job?.cancel(CancellationException("Old job was still running!"))
        job = scope.launch(block = task)
    }

    override fun cancel() {
        job?.cancel()
        job = null
    }

    override fun stopJob() {
        job?.cancel()
        job = null
    }
}
