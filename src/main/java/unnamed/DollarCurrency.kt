/*
 * Dollar check behind formatting choices, e.g. currencyDecimals gives 2 decimals for a match and 8
 * otherwise.
 */
package unnamed

fun isDollarCurrency(currency: String?): Boolean {
    // Only these three exact spellings match. "Usd" and null return false.
    return currency == "$" || currency == "usd" || currency == "USD"
}

/**
 * Receiver form of isDollarCurrency, as the order forms and CurrencyFormatter call it.
 */
@JvmName("isDollarCurrencyReceiver")
fun String?.isDollarCurrency(): Boolean = isDollarCurrency(currency = this)
