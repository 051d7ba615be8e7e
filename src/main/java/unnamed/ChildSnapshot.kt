/*
 * The constructor merges the caller's read observer with the target snapshot's read observer. It
 * takes the target's write observer as the only write observer. Setting identity or parent and
 * recording nested or modified state are refused through SnapshotGuard.unsupported().
 */
package unnamed

import java.util.HashSet

/*
 * Forwards almost all of its operations to its parent, or to the current global snapshot
 * when it has no parent.
 */
class ChildSnapshot(
    private val parent: BaseSnapshot?,
    private val specifiedReadObserver: ((Any) -> Unit)?
) : BaseSnapshot(
    id = 0,
    invalid = SnapshotIdSet.EMPTY,
    readObserver = mergedReadObserver(
        specifiedReadObserver,
        parent?.readObserver ?: currentGlobalSnapshot.get().readObserver
    ),
    writeObserver = mergedWriteObserver(
        null,
        parent?.writeObserver ?: currentGlobalSnapshot.get().writeObserver
    )
) {
    private val specifiedWriteObserver: ((Any) -> Unit)? = null

    /**
     * This is resolved on every access and never cached. With no parent, each forwarded query
     * therefore follows whichever global snapshot is current at call time, not the one current at
     * construction.
     */
    private val currentSnapshot: BaseSnapshot
        get() = parent ?: currentGlobalSnapshot.get()

    override val id: Int
        get() = currentSnapshot.id

    /**
     * The nested snapshot is taken from the target, with the caller's read observer merged with
     * this child's. Both therefore see reads made inside it.
     */
    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot =
        currentSnapshot.takeNestedSnapshot(mergedReadObserver(readObserver, this.readObserver))

    override val invalid: SnapshotIdSet
        get() = currentSnapshot.invalid

    override val isReadOnly: Boolean
        get() = currentSnapshot.isReadOnly

    override val readSet: Set<StateRecord>?
        get() = currentSnapshot.readSet

    override val modified: ReadonlyState?
        get() = currentSnapshot.modified

    override fun notifyObjectsInitialized() = currentSnapshot.notifyObjectsInitialized()

    override fun recordPrevious(state: StateRecord) = currentSnapshot.recordPrevious(state)

    /**
     * Id and parent belong to the target snapshot, so changing them through this wrapper is
     * refused.
     */
    override fun setId(value: Int) = SnapshotGuard.unsupported()

    override fun setParent(value: SnapshotIdSet) = SnapshotGuard.unsupported()

    override fun nestedActivated(snapshot: Snapshot) = SnapshotGuard.unsupported()

    override fun nestedDeactivated(snapshot: Snapshot) = SnapshotGuard.unsupported()

    override fun recordModified(set: HashSet<StateRecord>) = SnapshotGuard.unsupported()

    /**
     * Both observers are merged with this child's before delegating, so writes in the nested
     * snapshot also reach the target's write observer.
     */
    override fun takeNestedMutableSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): BaseSnapshot =
        currentSnapshot.takeNestedMutableSnapshot(
            mergedReadObserver(readObserver, this.readObserver),
            mergedWriteObserver(writeObserver, this.writeObserver)
        )

    /**
     * This only flags the wrapper as disposed; the target snapshot is not disposed or notified.
     */
    override fun dispose() {
        disposed = true
    }
}
