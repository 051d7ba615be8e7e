package unnamed

/**
 * Whether the currency is the dollar: only "$", "usd" and "USD" match; "Usd" and null do not.
 * The order forms call the plain form, CurrencyFormatter and the widgets the receiver form.
 * (InteropUtils.kt, which also holds the plain form, stays out of the build.)
 */
fun String?.isDollarCurrency(): Boolean = this == "$" || this == "usd" || this == "USD"

fun isDollarCurrency(currency: String?): Boolean = currency.isDollarCurrency()
