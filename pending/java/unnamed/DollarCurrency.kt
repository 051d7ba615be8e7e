package unnamed

/**
 * Receiver form of isDollarCurrency (InteropUtils), as the order forms and CurrencyFormatter call it.
 */
fun String?.isDollarCurrency(): Boolean = isDollarCurrency(this)
