/*
 * Snapshot that allows reads but refuses writes and has no write observer. It registers with its
 * parent while open and reports reads to a combined observer. Dispose unregisters it from the
 * parent and, unless it shares the parent's id, removes its id from the global open set under the
 * lock. Nesting further snapshots inside it is unsupported.
 */
package unnamed

class ReadOnlySnapshot(
    id: Int,
    invalid: SnapshotIdSet,
    readObserver: ((Any) -> Unit)?,
    val parent: Snapshot
) : Snapshot(id, invalid) {
    private val readObserver: ((Any) -> Unit)?

    init {
        // This activation is paired with nestedDeactivated in dispose, which the disposed flag
        // limits to one run.
        parent.nestedActivated(this)
        // Combine the given read observer with the parent's, if both are set.
        val combinedObserver = if (readObserver == null) {
            null
        } else {
            val parentObserver = parent.readObserver()
            if (parentObserver != null) {
                { state: Any ->
                    readObserver(state)
                    parentObserver(state)
                }
            } else {
                readObserver
            }
        }
        // With no own observer, the parent's is used. With both, each read calls the own observer
        // first and then the parent's.
        this.readObserver = combinedObserver ?: parent.readObserver()
    }

    override val readOnly: Boolean
        get() = true

    override fun dispose() {
        if (!disposed) {
            if (id != parent.id) {
                // Remove the snapshot from the open set.
                synchronized(GlobalSnapshot.lock) {
                    GlobalSnapshot.openSnapshots = GlobalSnapshot.openSnapshots.clear(id)
                }
            }
            parent.nestedDeactivated(this)
            disposed = true
        }
    }

    override fun readObserver(): ((Any) -> Unit)? = readObserver

    override fun writeObserver(): ((Any) -> Unit)? = null

    override fun nestedActivated(snapshot: Snapshot) {
        unsupported()
    }

    override fun nestedDeactivated(snapshot: Snapshot) {
        unsupported()
    }

    override fun recordModified() {}

    override fun preventWrite(state: StateRecord) {
        error("Cannot modify a state object in a read-only snapshot")
    }

    /**
     * Creates a new read-only snapshot with the given read observer, combined with the parent's.
     */
    override fun withReadObserver(readObserver: ((Any) -> Unit)?): Snapshot {
        return ReadOnlySnapshot(
            id,
            invalid,
            readObserver,
            parent
        )
    }
}
