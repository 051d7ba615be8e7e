package unnamed

/**
 * Every throwable goes to Logger.log. It is neither rethrown nor filtered.
 */
val ThrowableConsumer: (Throwable) -> Unit = {
    Logger.log(it)
}
