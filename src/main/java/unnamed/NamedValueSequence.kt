/*
 * Sequence of name/value pairs that keeps insertion order, allows duplicate names and can be
 * iterated many times.
 */
package unnamed

import kotlin.sequences.Sequence

class NamedValueSequence : Sequence<NamedValue> {
    val entries = mutableListOf<NamedValue>()

    fun addEntry(value: Any?, name: String) {
        entries.add(NamedValue(name, value))
    }

    override fun iterator(): Iterator<NamedValue> {
        return entries.iterator()
    }
}
