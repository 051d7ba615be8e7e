/*
 * Holds a fixed key and value and follows Map.Entry equality, hash code and key=value text, so it
 * equals any map entry with equal contents.
 */
package unnamed

open class ImmutableEntry<K, V>(
    final override val key: K,
    override val value: V,
) : Map.Entry<K, V> {
    final override fun equals(other: Any?): Boolean {
        val otherEntry = other as? Map.Entry<*, *>
        return otherEntry != null && otherEntry.key == key && otherEntry.value == value
    }

    final override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    final override fun toString(): String = "$key=$value"
}
