/*
 * An error callback that accepts any throwable and does nothing with it.
 */
package unnamed

object NoOpErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
    }
}
