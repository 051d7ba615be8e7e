package unnamed

/**
 * Pairs a non-null payload with its type, compared by value.
 */
data class ViewIndex<T : Any>(
    val type: OrderType2,
    val data: T
)
