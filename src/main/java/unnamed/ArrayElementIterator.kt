/*
 * Yields source.data.values from index up to end, exclusive; iterator() returns itself, so the
 * single cursor can be walked only once.
 */
package unnamed

internal class ArrayElementIterator(private var index: Int, private val end: Int, private val source: ArrayHolder) : Iterable<Any?>, Iterator<Any?> {
    override fun hasNext(): Boolean {
        return index < end
    }

    override fun iterator(): Iterator<Any?> {
        return this
    }

    override fun next(): Any? {
        // A negative or out-of-range index yields null, and index still advances.
        return if (index >= 0) {
            source.data.values.getOrNull(index)
        } else {
            null
        }.also { index++ }
    }
}
