/*
 * The error callback of the private feed subscription; it only logs through Logger.logException.
 */
package unnamed

/**
 * A failed private subscription is logged; the next connect tries again.
 */
object PrivateFeedErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.logException(error)
    }
}
