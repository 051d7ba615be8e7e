package unnamed

/**
 * Two values carried together through an order stream (an amount or form state with the side or
 * flag it belongs to).
 */
data class AmountAndRole<A, B>(val first: A, val second: B)
