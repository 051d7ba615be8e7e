/*
 * Keeps an insertion-ordered set as a doubly linked list threaded through a hash map: each element
 * maps to a NodePair of its previous and next elements, and head and last name the two ends, or
 * EmptyMarker when empty. Each change builds a new set from the map returned by put or remove, and
 * size and membership come straight from that map.
 */
package unnamed

class PersistentLinkedSet<E>(val head: Any?, val last: Any?, val hashMap: HashMapNode<E, NodePair>) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int
        get() = hashMap.size

    override operator fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun append(element: E): PersistentLinkedSet<E> {
        val entries = hashMap
        if (entries.containsKey(element)) {
            return this
        }
        // The first element becomes both head and last.
        if (this.isEmpty()) {
            val updated = entries.put(element, NodePair())
            return PersistentLinkedSet(element, element, updated)
        }
        val previousLast = last
        val lastLinks = entries[previousLast as E]!!
        // Example: appending c to a, b rewrites b's next to c and stores c with previous b and the
        // marker as next.
        val updated = entries.put(previousLast as E, NodePair(lastLinks.previous, element)).put(element, NodePair(previousLast, EmptyMarker.instance))

        return PersistentLinkedSet(head, element, updated)
    }

    override
    fun iterator(): Iterator<E> {
        val first = head
        val entries = hashMap
        return PersistentSetIterator(entries, first)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentLinkedSet<E> {
        var entries = hashMap
        val links = entries[element] as? NodePair ?: return this
        val hash = element?.hashCode() ?: 0

        // The entry is dropped from the map before the neighbours are relinked, and the size falls
        // by one.
        val root = entries.node
        val newRoot = root.remove(hash, 0, element)
        if (root !== newRoot) {
            entries = if (newRoot == null) HashMapNode.empty else HashMapNode(newRoot, entries.size - 1)
        }

        val marker = EmptyMarker.instance
        val previous = links.previous
        val next = links.next
        // Relink the neighbours of the removed element
        if (previous !== marker) {
            val previousLinks = entries[previous as E]!!
            entries = entries.put(previous as E, NodePair(previousLinks.previous, next))
        }
        if (next !== marker) {
            val nextLinks = entries[next as E]!!
            entries = entries.put(next as E, NodePair(previous, nextLinks.next))
        }

        // Removing the head promotes its successor and removing the tail makes its predecessor
        // last, e.g. removing c from a, b, c leaves head a and last b.
        val newHead = if (previous === marker) next else head
        val newLast = if (next !== marker) last else previous
        return PersistentLinkedSet(newHead, newLast, entries)
    }

    companion object {

        val empty = PersistentLinkedSet<Any?>(EmptyMarker.instance, EmptyMarker.instance, HashMapNode.empty)
    }
}
