package unnamed

/**
 * Four values carried together down a stream: an amount, its fee and two flags about them, or any
 * other four values that a screen pairs up.
 */
data class PurchaseEvent<out A, out B, out C, out D>(
    val amount: A,
    val fee: B,
    val belowMinimum: C,
    val aboveBalance: D
)
