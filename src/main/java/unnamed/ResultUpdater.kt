/*
 * Runs the wrapped snapshot factory outside any lock, then adds the new snapshot's id to the
 * global open set while holding GlobalSnapshot.lock.
 */
package unnamed

class ResultUpdater(
    private val function: (IdSet) -> Snapshot
): (IdSet) -> Snapshot {
    override fun invoke(invalid: IdSet): Snapshot {
        val snapshot = function(invalid)
        synchronized(GlobalSnapshot.lock) {
            GlobalSnapshot.openIds = GlobalSnapshot.openIds.set(snapshot.id)
            return snapshot
        }
    }

}
