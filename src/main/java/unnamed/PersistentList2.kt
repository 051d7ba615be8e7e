/*
 * Implements a persistent list's lookups, iteration and removals using indexOf,
 * listIterator(index), removeAt, builder and the predicate form of removeAll, which subclasses
 * must provide. Operations that change the list return a PersistentList.
 */
package unnamed

import kotlin.collections.AbstractList

abstract class PersistentList2<E> : AbstractList<E>(), PersistentList<E> {
    final override fun contains(element: E): Boolean {
        return indexOf(element) != -1
    }

    final override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all { it in this }
    }

    final override fun iterator(): Iterator<E> {
        return listIterator(0)
    }

    final override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }

    override fun addAll(elements: Collection<E>): PersistentList<E> {
        return builder().apply {
            addAll(elements)
        }.build()
    }

    /**
     * Only the first occurrence is removed, and if the element is absent the same instance is
     * returned unchanged.
     */
    final override fun remove(element: E): PersistentList<E> {
        indexOf(element).let {
            if (it != -1) return removeAt(it)
        }
        return this
    }

    final override fun removeAll(elements: Collection<E>): PersistentList<E> {
        return removeAll { elements.contains(it) }
    }

    final override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return PersistentSubList(this, fromIndex, toIndex)
    }
}
