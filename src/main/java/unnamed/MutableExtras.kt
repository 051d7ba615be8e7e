/*
 * Copies the given extras' values into its own store when constructed, then reads and writes that
 * store directly by key.
 */
package unnamed

class MutableExtras(initialExtras: Extras) : Extras() {

    init {
        values.putAll(initialExtras.values)
    }

    constructor() : this(Extras.Empty)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Extras.Key<T>) = values[key] as T?

    fun <T> put(key: Extras.Key<T>, value: T) {
        values[key] = value
    }
}
