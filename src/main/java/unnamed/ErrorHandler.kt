/*
 * Passes every throwable it receives to Logger.logException and returns nothing.
 */
package unnamed

object ErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        Logger.logException(throwable)
    }
}
