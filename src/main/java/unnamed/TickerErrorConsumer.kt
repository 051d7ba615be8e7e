/*
 * Passes every error to Logger.logException and does nothing else; the error is not rethrown.
 */
package unnamed

object TickerErrorConsumer : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.logException(error)
    }
}
