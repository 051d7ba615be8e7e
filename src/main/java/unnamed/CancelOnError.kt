/*
 * Cancels the wrapped job on every invocation, ignoring the cause.
 */
package unnamed

import kotlinx.coroutines.Job

class CancelOnError(private val job: Job) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        job.cancel()
    }

}
