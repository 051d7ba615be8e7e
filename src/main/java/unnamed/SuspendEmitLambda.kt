package unnamed

/**
 * Suspending lambda that runs both services with the given value.
 */
class SuspendEmitLambda(private val delayMillis: Long) : suspend (Es) -> Unit {
    override suspend operator fun invoke(scope: Es) {
        val primary = Services.primary()

        // The primary worker runs first, then the secondary executor, with the same delay.
        primary.worker().run(delayMillis)

        val secondary = Services.secondary()

        secondary.delegate.executor().execute(delayMillis)
    }
}
