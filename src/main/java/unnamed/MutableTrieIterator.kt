/*
 * Walks a trie map builder and allows removal of the element it last returned. next() records that
 * element's key and fails when the builder's modification count has changed. remove() deletes the
 * key through the builder. If elements remain, it rebuilds the path from the new root to the next
 * element by hashing that element again, then resyncs the count.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class MutableTrieIterator<K, V, T>(val builder: TrieMapBuilder<K, V>, path: Array<Slot<K, V, T>>)
    : TrieIteratorBase<K, V, T>(builder.root, path), MutableIterator<T> {

    var lastKey: K? = null
    var canRemove = false
    var expectedModCount = builder.modCount

    fun makePath(hash: Int, node: Node<*, *>, key: K, pathIndex: Int) {
        val shift = pathIndex * 5
        // Past a shift of 30 the hash has no bits left, so the node is scanned linearly, stepping
        // 2 slots at a time until the key matches.
        if (shift > 30) {
            path[pathIndex].buffer = node.buffer
            path[pathIndex].size = node.buffer.size
            path[pathIndex].index = 0
            while (path[pathIndex].buffer[path[pathIndex].index] != key) {
                path[pathIndex].index += 2
            }
            pathLastIndex = pathIndex
            return
        } else  {
            // Each level uses five hash bits; for example, hash 0x45 at pathIndex 1 gives (0x45
            // shr 5) and 0x1f = 2, so bitpos = 4.
            var bitpos = 1 shl ((hash shr shift) and 0x1f)

            if (node.hasEntryAt(bitpos)) {
                val entryIndex = node.entryIndex(bitpos)
                path[pathIndex].buffer = node.buffer
                path[pathIndex].size = Integer.bitCount(node.bitmap) * 2
                path[pathIndex].index = entryIndex
                pathLastIndex = pathIndex
                return
            } else  {
                val nodeIndex = node.childIndex(bitpos)
                val child = node.childAt(nodeIndex)
                path[pathIndex].buffer = node.buffer
                path[pathIndex].size = Integer.bitCount(node.bitmap) * 2
                path[pathIndex].index = nodeIndex
                makePath(hash, child, key, pathIndex + 1)
            }
        }
    }

    operator override fun next(): T {
        if (builder.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        if (!hasNextElement) {
            throw NoSuchElementException()
        } else {
            lastKey = path[pathLastIndex].buffer[path[pathLastIndex].index] as K
            canRemove = true
            return super.next()
        }
    }

    override fun remove() {
        if (!canRemove) {
            throw IllegalStateException()
        }

        val hadNext = hasNextElement
        if (hadNext) {
            if (!hadNext) {
                throw NoSuchElementException()
            }
            // The next element is read before the removal, because the removal changes the
            // builder's tree and the old path no longer holds.
            val currentElement = path[pathLastIndex].buffer[path[pathLastIndex].index]

            builder.remove(lastKey)

            // Rebuild the path to the element that followed the removed one
            makePath(currentElement?.hashCode() ?: 0, builder.root, currentElement as K, 0)
        } else  {
            builder.remove(lastKey)
        }
        lastKey = null
        canRemove = false
        // Resyncing the count lets next() continue after this iterator's own removal.
        expectedModCount = builder.modCount
    }
}
