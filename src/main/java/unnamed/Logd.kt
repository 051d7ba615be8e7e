package unnamed

/**
 * Writes a debug message to the app's log.
 */
fun logd(message: String) = Logger.log(message)
