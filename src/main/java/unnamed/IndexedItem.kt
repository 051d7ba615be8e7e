package unnamed

/**
 * An item together with its position.
 */
data class IndexedItem<out T>(val position: Int, val data: T)
