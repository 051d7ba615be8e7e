/*
 * Error handler for order book streams that passes each throwable to Logger.logException.
 */
package unnamed

val OrderBookErrorLogger : (Throwable) -> Unit = { throwable ->
    Logger.logException(throwable)
}
