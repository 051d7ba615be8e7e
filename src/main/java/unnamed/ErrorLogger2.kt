package unnamed

/**
 * Hands every throwable to Logger.logException; nothing is rethrown.
 */
val logError: (Throwable) -> Unit = { Logger.logException(it) }
