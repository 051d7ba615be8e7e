/*
 * Cancels the held job whenever it is invoked, whatever the cause, null included.
 */
package unnamed

import kotlinx.coroutines.Job

class CancelJobOnErrorLambda(val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
