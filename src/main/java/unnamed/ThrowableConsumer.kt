package unnamed

/**
 * Every throwable goes to Logger.logException. It is neither rethrown nor filtered.
 */
val ThrowableConsumer: (Throwable) -> Unit = {
    Logger.logException(it)
}
