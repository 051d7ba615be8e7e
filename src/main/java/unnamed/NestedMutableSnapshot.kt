package unnamed

import kotlin.Unit

/**
 * A mutable snapshot nested inside of another mutable snapshot.
 *
 * @param snapshotId The id of the snapshot.
 * @param invalid the set of snapshots that are to be treated as invalid.
 * @param readObserver Called when a object in this snapshot is read.
 * @param writeObserver Called when a object is modified by this snapshot.
 * @param parent The parent mutable snapshot.
 */
internal class NestedMutableSnapshot(
    snapshotId: Int,
    invalid: IdSet,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    private val parent: MutableStateSnapshot
) : MutableStateSnapshot(snapshotId, invalid, readObserver, writeObserver) {
    /**
     * Guards nestedDeactivated so it runs at most once, whether dispose or apply gets there first.
     */
    private var modified = false

    init {
        // Let the parent track this nested snapshot.
        parent.nestedActivated(this)
    }

    override fun dispose() {
        if (!disposed) {
            super.dispose()
            if (!modified) {
                // Stop the parent tracking this nested snapshot.
                modified = true
                parent.nestedDeactivated(this)
            }
        }
    }

    override fun apply(): ApplyResult {
        // Applying into a parent that is already applied or disposed always fails.
        if (parent.applied || parent.disposed) {
            return ApplyResult.Failure(this)
        }

        val modified = modifiedStates
        // Merges are computed before taking the lock and only when this snapshot has modified
        // states.
        val previousModified = if (modified != null) optimisticMerges(parent, this, parent.invalid) else null
        synchronized(lock) {
            validateOpen(this)

            // With no modified states there is nothing to merge; the snapshot is simply closed.
            if (modified == null || modified.size == 0) {
                closeAndRelease()
            } else {
                val result = innerApply(this.parent.id, previousModified, this.parent.invalid)
                if (result != ApplyResult.Success) {
                    return result
                }
                // The parent's modified set is created on demand; this snapshot's states are added
                // so the parent carries them on its own apply.
                val currentModified = (this.parent.modifiedStates ?: HashSet<TrackedState>().also {
                    this.parent.modifiedStates = it
                })
                currentModified.addAll(modified)
            }
            // The parent advances only when its id is below this snapshot's id.
            if (this.parent.id < id) {
                this.parent.advance()
            }

            // This id and its previous ids leave the parent's invalid set, so the parent sees
            // these writes as valid.
            this.parent.invalid = this.parent.invalid.clear(id).andNot(previousIds)
            this.parent.recordPrevious(id)
            synchronized(lock) {
                this.parent.previousIds = this.parent.previousIds.or(previousIds)
            }
        }

        // Mark as applied.
        applied = true

        if (!this.modified) {
            // Stop the parent tracking this nested snapshot.
            this.modified = true
            parent.nestedDeactivated(this)
        }
        return ApplyResult.Success
    }
}
