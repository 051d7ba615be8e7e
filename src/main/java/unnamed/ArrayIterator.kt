/*
 * Walks positions from index to size through slotIndex into items; past the end, next returns
 * null.
 */
package unnamed

class ArrayIterator(var index: Int, val size: Int, val array: ViewStateHolder) :
    Iterator<Any?> {
    override fun hasNext() = index < size

    override fun next(): Any? = if (hasNext()) array.items[array.slotIndex(index++)] else null
}
