/*
 * Keeps entries in two parallel arrays, keys and values, ordered by identity hash. put finds the
 * slot by binary search, shifting the tail to make room for a new key. No member here removes an
 * entry, so size only grows, and the arrays only grow, by doubling when full.
 */
package unnamed

/**
 * Map that compares keys by reference, not equals; keys stay sorted by identity hash so lookups
 * can use binary search.
 */
internal class IdentityArrayMap<Key : Any, Value>(capacity: Int = 0) {
    // Number of stored entries
    var size: Int = 0

    // Keys, kept sorted by their identity hash code
    var keys: Array<Any?> = arrayOfNulls(16)
        private set

    // Values, at the same index as their key
    var values: Array<Any?> = arrayOfNulls(16)
        private set

    /**
     * Returns the key's index, or -(insertionPoint + 1) when absent. Different keys can share an
     * identity hash, so the run with equal hashes is scanned both ways.
     */
    private fun indexOfIdentity(key: Key): Int {
        // The identity hash is used instead of hashCode, so two keys that are equal but are
        // different objects get separate entries.
        val hashCode = System.identityHashCode(key)
        var low = 0
        var high = size - 1

        while (low <= high) {
            // ushr halves the sum correctly even if low + high goes past Int.MAX_VALUE.
            val mid = (low + high) ushr 1
            // Only the sign of this difference is used to choose the half to search next.
            val midHashCode = System.identityHashCode(keys[mid]) - hashCode

            if (midHashCode < 0) {
                low = mid + 1
            } else if (midHashCode > 0) {
                high = mid - 1
            } else {
                if (key === keys[mid]) {
                    return mid
                }

                // Stops at index 0 or at the first key whose hash differs.
                var i = mid - 1
                while (i >= 0) {
                    val k = keys[i]
                    if (k === key) return i
                    if (System.identityHashCode(k) != hashCode) break
                    i--
                }

                // Stops at size or at the first key whose hash differs, which leaves i where a new
                // key with this hash would go.
                i = mid + 1
                while (i < size) {
                    val k = keys[i]
                    if (k === key) return i
                    if (System.identityHashCode(k) != hashCode) break
                    i++
                }

                // After the upward scan, i is just past the equal-hash run: a run at 3..5 gives
                // -7, inserting at 6.
                return -(i + 1)
            }
        }

        // Here low is the first slot whose hash is larger. For stored hashes [5, 9] and a key
        // hashing to 7, low is 1 and the result is -2.
        return -(low + 1)
    }

    fun put(key: Key, value: Value) {
        // A non-negative index means this exact key object is already stored.
        val index = indexOfIdentity(key)

        if (index >= 0) {
            // An existing key keeps its slot; only its value is replaced, and size stays the same.
            values[index] = value
        } else {
            // A negative index encodes the insertion point as -(insertionPoint + 1)
            val arrayIndex = -(index + 1)

            // When full, both arrays double, for example from 16 to 32 slots.
            val isFull = size == keys.size
            // Because the arrays start at 16 slots and size equals their length here, doubling
            // never starts from zero.
            val newKeys = if (isFull) arrayOfNulls<Any>(size * 2) else this.keys
            val newValues = if (isFull) arrayOfNulls<Any>(size * 2) else this.values

            // The tail moves one slot right: inserting at 2 with size 5 copies slots 2..4 into
            // 3..5.
            val index2 = arrayIndex + 1
            // Shifts the tail right by one to open the slot. copyInto handles the overlap when
            // copying within the same array.
            this.keys.copyInto(newKeys, index2, arrayIndex, size)
            if (isFull) {
                // Only a new array needs the head copied; in place it is already there.
                this.keys.copyInto(newKeys, 0, 0, arrayIndex)
            }

            // The new key fills the opened slot. When the arrays did not grow, keys is set to the
            // same array again.
            newKeys[arrayIndex] = key
            keys = newKeys

            // Values are moved exactly as the keys were, so each value stays at its key's index.
            this.values.copyInto(newValues, index2, arrayIndex, size)
            if (isFull) {
                this.values.copyInto(newValues, 0, 0, arrayIndex)
            }

            newValues[arrayIndex] = value
            values = newValues

            // size goes up only for a key that was not already stored.
            size++
        }
    }
}
