/*
 * Marks whether an amount field belongs to the base currency or the quote currency.
 */
package unnamed

/**
 * Which side of a currency pair an amount is entered in.
 */
enum class AssetRole {
    BASE,
    QUOTE
}
