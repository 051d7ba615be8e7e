/*
 * A map entry that snapshots the owner's current node and writes changes through to the owner's
 * map. It compares the owner's modification stamp with the map's to detect changes made elsewhere.
 */
package unnamed

import java.util.ConcurrentModificationException

/**
 * A [MutableMap.MutableEntry] which delegates changes to the underlying map implementation.
 */
internal class EntryView(val owner: EntryNode<Any?, Any?>) : MutableMap.MutableEntry<Any?, Any?> {

    /**
     * Both key and value are read once at construction, so owner.current must be non-null then or
     * !! throws.
     */
    override val key = owner.current!!.key
    var currentValue = owner.current!!.value

    override val value: Any? get() = currentValue

    override fun setValue(newValue: Any?): Any? {
        val c = owner
        val index = c.map.readable()
        // A mismatch means the map changed outside this owner; setValue then throws before writing
        // anything.
        if (index.modification != c.modification) {
            throw ConcurrentModificationException()
        }
        val b1 = currentValue
        c.map.put(key, newValue)
        // Re-syncing the owner's stamp after its own put keeps this write from failing the next
        // check.
        c.modification = c.map.readable().modification
        currentValue = newValue
        return b1
    }
}
