package unnamed

/**
 * Map that compares keys by reference, not equals; keys stay sorted by identity hash so lookups
 * can use binary search.
 */
internal class O00<Key : Any, Value>(capacity: Int = 0) {
    // Number of stored entries
    var c: Int = 0

    // Keys, kept sorted by their identity hash code
    var a: Array<Any?> = arrayOfNulls(16)
        private set

    // Values, at the same index as their key
    var b: Array<Any?> = arrayOfNulls(16)
        private set

    /**
     * Returns the key's index, or -(insertionPoint + 1) when absent. Different keys can share an
     * identity hash, so the run with equal hashes is scanned both ways.
     */
    private fun indexOfIdentity(key: Key): Int {
        val hashCode = System.identityHashCode(key)
        var low = 0
        var high = c - 1

        while (low <= high) {
            val mid = (low + high) ushr 1
            val midHashCode = System.identityHashCode(a[mid]) - hashCode

            if (midHashCode < 0) {
                low = mid + 1
            } else if (midHashCode > 0) {
                high = mid - 1
            } else {
                if (key === a[mid]) {
                    return mid
                }

                var i = mid - 1
                while (i >= 0) {
                    val k = a[i]
                    if (k === key) return i
                    if (System.identityHashCode(k) != hashCode) break
                    i--
                }

                i = mid + 1
                while (i < c) {
                    val k = a[i]
                    if (k === key) return i
                    if (System.identityHashCode(k) != hashCode) break
                    i++
                }

                // After the upward scan, i is just past the equal-hash run: a run at 3..5 gives
                // -7, inserting at 6.
                return -(i + 1)
            }
        }

        return -(low + 1)
    }

    fun put(key: Key, value: Value) {
        val index = indexOfIdentity(key)

        if (index >= 0) {
            b[index] = value
        } else {
            // A negative index encodes the insertion point as -(insertionPoint + 1)
            val arrayIndex = -(index + 1)

            // When full, both arrays double, for example from 16 to 32 slots.
            val isFull = c == a.size
            val newKeys = if (isFull) arrayOfNulls<Any>(c * 2) else this.a
            val newValues = if (isFull) arrayOfNulls<Any>(c * 2) else this.b

            val index2 = arrayIndex + 1
            // Shifts the tail right by one to open the slot. copyInto handles the overlap when
            // copying within the same array.
            this.a.copyInto(newKeys, index2, arrayIndex, c)
            if (isFull) {
                // Only a new array needs the head copied; in place it is already there.
                this.a.copyInto(newKeys, 0, 0, arrayIndex)
            }

            newKeys[arrayIndex] = key
            a = newKeys

            this.b.copyInto(newValues, index2, arrayIndex, c)
            if (isFull) {
                this.b.copyInto(newValues, 0, 0, arrayIndex)
            }

            newValues[arrayIndex] = value
            b = newValues

            c++
        }
    }
}
