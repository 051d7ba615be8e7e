/*
 * The side of an RFQ trade; acceptQuote hands the request's action back together with its result.
 */
package unnamed

/**
 * The side chosen on the RFQ trade screen: buy or sell the base currency.
 */
enum class RFQAction {
    BUY,
    SELL
}
