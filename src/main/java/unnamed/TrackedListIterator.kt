/*
 * A bidirectional, mutable iterator over a TrackedList that fails fast. next, previous, add,
 * remove and set compare the list's modification count with a stored snapshot. The iterator's own
 * add, remove and set refresh that snapshot, so only changes made elsewhere throw
 * ConcurrentModificationException.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class TrackedListIterator<T>(
    private val list: TrackedList<T>,
    index: Int
) : MutableListIterator<T> {

    /**
     * index is the position of the element just before the cursor, so nextIndex is index + 1, and
     * -1 means the cursor is at the start.
     */
    private var index = index - 1
    private var lastReturned = this.index
    private var expectedModCount = list.modificationCount()

    private fun checkForComodification() {
        if (list.modificationCount() != expectedModCount) throw ConcurrentModificationException()
    }

    override fun add(element: T) {
        checkForComodification()

        list.add(index + 1, element)
        index++
        lastReturned = index
        expectedModCount = list.modificationCount()
    }

    override fun hasNext(): Boolean {
        return index < list.size - 1
    }

    override fun hasPrevious(): Boolean {
        return index >= 0
    }

    override fun next(): T {
        checkForComodification()

        val newIndex = index + 1
        IndexPreconditions.checkIndex(newIndex, list.size)

        val value = list[newIndex]
        index = newIndex
        lastReturned = newIndex
        return value
    }

    override fun nextIndex(): Int {
        return index + 1
    }

    override fun previous(): T {
        checkForComodification()

        val currentIndex = index
        IndexPreconditions.checkIndex(currentIndex, list.size)

        val value = list[currentIndex]
        index--
        lastReturned = currentIndex
        return value
    }

    override fun previousIndex(): Int {
        return index
    }

    override fun remove() {
        checkForComodification()

        // remove and set act on the element last returned.
        list.removeAt(lastReturned)
        // After next, lastReturned equals index, so the cursor moves back one place. After
        // previous, lastReturned is index + 1 and the cursor stays where it is.
        if (lastReturned <= index) index--
        lastReturned = index
        expectedModCount = list.modificationCount()
    }

    override fun set(element: T) {
        checkForComodification()

        list[lastReturned] = element
        expectedModCount = list.modificationCount()
    }
}
