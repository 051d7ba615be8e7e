package unnamed

class CancelJobOnErrorLambda(val job: Call2) : (Throwable?) -> Unit {
    /**
     * Cancels the job on any completion, including a null cause.
     */
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
