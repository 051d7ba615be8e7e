package unnamed

/**
 * Initial is a singleton; a SnapshotScope is created per snapshot.
 */
sealed class ReadonlyState {
    object Initial : ReadonlyState()

    /**
     * State bound to a [Snapshot]; the snapshot itself is not kept.
     */
    class SnapshotScope(snapshot: Snapshot) : ReadonlyState()
}
