package unnamed

/**
 * Only logs the error. Nothing is rethrown, so the failure ends here.
 */
object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.logError(error)
    }
}
