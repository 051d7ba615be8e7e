package unnamed

/**
 * Decimal places shown for an amount of the currency: 2 for a dollar currency, else 8.
 */
fun currencyDecimals(currency: String): Int = if (currency.isDollarCurrency()) 2 else 8
