package unnamed

/**
 * Hands every throwable to AppLogger.error; nothing is rethrown.
 */
val logError: (Throwable) -> Unit = { Logger.logException(it) }
