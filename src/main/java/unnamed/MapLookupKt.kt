/*
 * Reads the key from items and casts the result unchecked to the key's type.
 */
package unnamed

fun <T> Context2.getOrNull(key: ContextKey<T>): T? {
    @Suppress("UNCHECKED_CAST")
    return items[key] as T
}
