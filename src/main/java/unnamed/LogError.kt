package unnamed

/**
 * Writes an error that ended a stream to the app's log.
 */
fun logError(error: Throwable) = Logger.logException(error)
