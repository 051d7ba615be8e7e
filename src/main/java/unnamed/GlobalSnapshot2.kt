/*
 * Global mutable snapshot whose write observer combines the global write observers registered when
 * it is constructed. Taking a nested read-only or mutable snapshot advances the global snapshot
 * through a ResultUpdater. The updater's lambda reserves the next id under GlobalSnapshot.lock and
 * builds the child from the invalid set it receives. Disposal does nothing, and applying this
 * snapshot directly throws.
 */
package unnamed

class GlobalSnapshot2(i: Int, invalid: SnapshotIdSet) :
    MutableSnapshot(i, invalid, null, Companion.observerFunction()) {
    override fun dispose() {}

    override fun reportReadOnlyWrite(snapshot: Snapshot) {
        SnapshotErrors.unsupported()
        throw NullPointerException()
    }

    override fun reportNestedWrite(snapshot: Snapshot) {
        SnapshotErrors.unsupported()
        throw NullPointerException()
    }

    override fun advance() {
        GlobalSnapshot.advanceGlobalSnapshot(AdvanceCallback.INSTANCE)
    }

    override fun takeNestedSnapshot(function: ((Any) -> Unit)?): Snapshot? {
        val companion = GlobalSnapshot.snapshotCompanion
        // The id is read and incremented under the lock, so concurrent callers here get distinct
        // ids.
        return GlobalSnapshot.advanceGlobalSnapshot(ResultUpdater({ invalid: SnapshotIdSet ->
            val i = synchronized(GlobalSnapshot.lock) { GlobalSnapshot.nextSnapshotId++ }
            ReadonlySnapshot(i, invalid, function)
        })) as Snapshot?
    }

    override fun currentSnapshot(): SnapshotApplyResult? {
        throw IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
    }

    override fun takeNestedMutableSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): MutableSnapshot? {
        val companion = GlobalSnapshot.snapshotCompanion
        return GlobalSnapshot.advanceGlobalSnapshot(ResultUpdater({ invalid: SnapshotIdSet ->
            val i = synchronized(GlobalSnapshot.lock) { GlobalSnapshot.nextSnapshotId++ }
            MutableSnapshot(i, invalid, readObserver, writeObserver)
        })) as MutableSnapshot?
    }

    companion object {
        // Combines the registered global write observers into a single function, or null when there are none.
        private fun observerFunction(): ((Any) -> Unit)? {
            // The observers are copied under the lock, so the result keeps those registered at
            // this moment; a single observer is returned as is rather than wrapped.
            return synchronized(GlobalSnapshot.lock) {
                val observers = GlobalSnapshot.globalWriteObservers
                if (observers.isEmpty()) null
                else {
                    val list: MutableList<(Any) -> Unit> = observers.toMutableList()
                    list.singleOrNull()
                        ?: { state: Any -> for (f in list) f.invoke(state) }
                }
            }
        }
    }
}
