/*
 * Gives a mutable entry-set view of a snapshot-backed persistent map, where lookups and removals
 * go through the map and additions are rejected. Retain works optimistically: it reads the current
 * map and its modification count under the lock, builds a reduced copy and commits it only if the
 * count is still the same.
 */
package unnamed

class MapEntrySet2<K, V>(map: PersistentMap<K, V>) : EntrySetBase<K, V>(map) {

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = SnapshotLock.unsupported()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        val target = map
        return EntryIterator(target, target.readable.map.entries.iterator())
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = SnapshotLock.unsupported()

    /**
     * The entry counts as present only when the value stored under its key equals its value, so a
     * matching key alone is not enough.
     */
    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        val key: K = element.key
        return map.get(key) == element.value
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = elements.all { contains(it) }

    /**
     * Removes by key alone, ignoring the entry's value.
     */
    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        val key: K = element.key
        return map.remove(key) != null
    }

    /**
     * Calling remove before the or keeps every element from being skipped once one succeeds.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        elements.fold(false) { result, element -> remove(element) || result }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // An entry survives only when both its key and its value match an element.
        val same = elements.associate { it.key to it.value }
        val target = map
        var mod = false
        var committed: Boolean

        // Retry until the new map is written over an unchanged record.
        do {
            val (oldMap, modification) = synchronized(SnapshotLock.lock) {
                val current = SnapshotKt.readable(target.firstRecord, SnapshotKt.currentSnapshot())
                current.map to current.modification
            }
            val builder = oldMap!!.builder()

            target.entries.forEach { item ->
                if (!(same.containsKey(item.key) && same[item.key] == item.value)) {
                    builder.remove(item.key)
                    mod = true
                }
            }

            val newMap = builder.build()
            // An unchanged map means nothing was removed, so no write is attempted.
            if (newMap == oldMap) return mod

            committed = synchronized(SnapshotLock.lock) {
                val first = target.firstRecord
                val snapshot: Snapshot
                val applied: Boolean
                synchronized(SnapshotKt.lock) {
                    snapshot = SnapshotKt.currentSnapshot()
                    val writable = SnapshotKt.writableRecord(first, target, snapshot)
                    // A different count means another write landed after the read, so this attempt
                    // is dropped and the loop rebuilds from the newer map.
                    applied = if (writable.modification == modification) {
                        writable.map = newMap
                        writable.modification++
                        true
                    } else {
                        false
                    }
                }
                SnapshotKt.notifyWrite(snapshot, target)
                applied
            }
        } while (!committed)

        return mod
    }
}
