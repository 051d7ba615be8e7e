/*
 * Iterates over and edits a Qv0 builder as a list iterator, reading positions below the tail
 * offset through a reused X71 iterator rooted at builder.f and later positions from builder.g.
 * Each operation first compares expectedModCount with builder.c() and throws
 * ConcurrentModificationException on a mismatch. add, remove and set refresh that count and call
 * rebuildLeaf, so only changes made through this iterator are tolerated. remove and set need a
 * prior next or previous, which is recorded in lastIndex.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentVectorIterator<T>(
    val builder: Qv0<T>,
    index: Int
) : F0<T>(index, builder.size), MutableListIterator<T> {

    var leafIterator: X71<out T>? = null
    var expectedModCount = builder.c()
    var lastIndex = -1

    init {
        rebuildLeaf()
    }

    fun checkForComodification() {
        if (expectedModCount != builder.c()) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: T) {
        checkForComodification()
        builder.add(a, element)
        a++
        b = builder.size
        expectedModCount = builder.c()
        lastIndex = -1
        rebuildLeaf()
    }

    fun rebuildLeaf() {
        val root = builder.f
        if (root == null) {
            leafIterator = null
            return
        }
        // Clears the low five bits of size - 1, giving a multiple of 32: size 70 gives 64, size 33
        // gives 32 and size 32 gives 0. Positions from this offset on are read from builder.g.
        val tailOffset = (builder.size - 1) and 0b11111.inv()
        val rootSize = a.coerceAtMost(tailOffset)
        // For a builder.d of 10 this is 3; the reused X71's d array is replaced only when it is
        // shorter.
        val height = builder.d / 5 + 1
        val it = leafIterator
        if (it == null) {
            leafIterator = X71(root, rootSize, tailOffset, height)
        } else {
            it.a = rootSize
            it.b = tailOffset
            it.c = height
            if (it.d.size < height)
                it.d = arrayOfNulls(height)
            it.d[0] = root
            it.e = rootSize == tailOffset
            it.b(rootSize - if (it.e) 1 else 0, 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        checkForComodification()
        if (!hasNext())
            throw NoSuchElementException()
        val index = a
        lastIndex = index
        val it = leafIterator
        if (it == null) {
            a = index + 1
            return builder.g[index] as T
        }
        if (it.hasNext()) {
            a++
            return it.next()
        }
        // The leaf iterator is exhausted, so the element comes from builder.g at a minus it.b.
        return builder.g[a++ - it.b] as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        checkForComodification()
        if (!hasPrevious())
            throw NoSuchElementException()
        val index = a
        val previousIndex = index - 1
        lastIndex = previousIndex
        val it = leafIterator
        if (it === null) {
            a = previousIndex
            return builder.g[previousIndex] as T
        }
        val rootEnd = it.b
        if (index > rootEnd) {
            a = previousIndex
            return builder.g[previousIndex - rootEnd] as T
        }
        a = previousIndex
        return it.previous()
    }

    override fun remove() {
        checkForComodification()
        if (lastIndex == -1)
            throw IllegalStateException()
        builder.removeAt(lastIndex)
        // After next, lastIndex is a - 1 and the cursor steps back onto it; after previous,
        // lastIndex equals a and the cursor stays.
        if (lastIndex < a)
            a = lastIndex
        b = builder.size
        expectedModCount = builder.c()
        lastIndex = -1
        rebuildLeaf()
    }

    override fun set(element: T) {
        checkForComodification()
        if (lastIndex == -1)
            throw IllegalStateException()
        builder[lastIndex] = element
        expectedModCount = builder.c()
        rebuildLeaf()
    }
}
