/*
 * Map that can also return a wv0 builder with the same key and value types.
 */
package unnamed

public interface BuildableMap<K, V> : Map<K, V> {
    public fun builder(): wv0<K, V>
}
