/*
 * Walks the owner's scope records in index order. For each record, it passes every pending object
 * to onChanged and then clears that record's pending set.
 */
package unnamed

class FlushPendingScopes(private val owner: SnapshotStateObserver) : () -> Unit {

    override fun invoke() {
        val set = owner.scopes
        val size = set.count
        // Needed because the do-while would otherwise read index 0 of an empty set.
        if (size <= 0) return
        val objects = set.items
        var i = 0
        do {
            val record = objects[i] as SnapshotStateObserver.ScopeRecord
            val pendingObjects = record.pendingObjects
            if (pendingObjects.isNotEmpty()) {
                for (scope in pendingObjects) {
                    record.onChanged(scope)
                }
                pendingObjects.clear()
            }
            i++
        } while (i < size)
    }
}
