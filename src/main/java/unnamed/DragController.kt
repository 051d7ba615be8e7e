package unnamed

/**
 * Lifecycle controller for a single drag gesture.
 *
 * User-defined callbacks fire when a drag begins and ends.
 * Each gesture emits a [DragStarted] on start, followed by a [DragStopped]
 * when it ends with a velocity, or a [DragCancelled] when it ends without
 * one or is replaced by a new start.
 *
 * @property onDragStarted Called with the initial press point.
 * @property onDragStopped Called with the release velocity.
 * @property dragStartInteraction Holds the [DragStarted] that has not yet
 *   been paired with a [DragStopped] or [DragCancelled].
 * @property interactions Receives the start, stop and cancel events.
 *   Null when the consumer does not track them.
 */
class DragController(
    val onDragStarted: suspend Es.(startedPosition: PackedOffset) -> Unit,
    val onDragStopped: suspend Es.(velocity: Float) -> Unit,
    val dragStartInteraction: Wk0<DragStarted?>,
    val interactions: ActionFlow?,
) {
    /**
     * Finishes the current drag gesture with zero velocity.
     *
     * If a prior drag start is still outstanding,
     * emits [DragCancelled] and clears the tracking state
     * before forwarding to [onDragStopped].
     *
     * @param scope Receiver forwarded to [onDragStopped].
     */
    suspend fun stopDragging(scope: Es) {
        // A start with no velocity ends as a cancel, not a stop, and clearing it keeps a later
        // stop from pairing with it again.
        dragStartInteraction.value?.let { interaction ->
            interactions?.send(DragCancelled(interaction))
            dragStartInteraction.value = null
        }
        // Always called, even with no outstanding start, so the consumer sees every stop.
        onDragStopped.invoke(scope, 0f)
    }

    /**
     * Cancels an outstanding start, emits a new [DragStarted] and forwards
     * the start point to [onDragStarted].
     */
    suspend fun startDragging(
        scope: Es,
        startPoint: DragGesture.Start,
    ) {
        // The old start is not cleared here because it is overwritten just below.
        dragStartInteraction.value?.let { oldInteraction ->
            interactions?.send(DragCancelled(oldInteraction))
        }
        val interaction = DragStarted()
        interactions?.send(interaction)
        // Stored only after sending, so the pending start is the one already emitted.
        dragStartInteraction.value = interaction
        onDragStarted.invoke(scope, PackedOffset(startPoint.position))
    }

    /**
     * Emits [DragStopped] for an outstanding start, clears it and forwards
     * the velocity to [onDragStopped].
     */
    suspend fun stopDraggingWithVelocity(
        scope: Es,
        velocity: DragGesture.Stop,
    ) {
        // Only a start still pending is paired with DragStopped; without one, only the callback
        // runs.
        dragStartInteraction.value?.let { interaction ->
            interactions?.send(DragStopped(interaction))
            dragStartInteraction.value = null
        }
        onDragStopped.invoke(scope, velocity.velocity)
    }
}
