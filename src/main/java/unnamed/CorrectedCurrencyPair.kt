/*
 * Holds a currency pair string together with its separate base and quote codes.
 */
package unnamed

data class CorrectedCurrencyPair(
    val pair: String,
    val base: String,
    val quote: String,
)
