/*
 * Error handler for the currency tickers stream that hands each throwable to Logger.logException.
 */
package unnamed

val CurrencyTickersErrorLogger : (Throwable) -> Unit = { throwable ->
    Logger.logException(throwable)
}
