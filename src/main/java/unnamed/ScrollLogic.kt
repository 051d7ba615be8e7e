/*
 * Routes one-axis drag deltas and fling velocities into scrolling, letting an optional connection
 * and the nested scroll dispatcher consume before and after the scrollable state. performDrag
 * passes a delta through connection pre-scroll, nested pre-scroll, the scope, nested post-scroll
 * and connection post-scroll. performFling runs the fling behavior inside scrollableState.scroll
 * and feeds each step through performDrag. settle wraps the fling in matching pre- and post-fling
 * phases.
 */
package unnamed

class ScrollLogic(
    val orientation: Orientation,
    val reverseDirection: Boolean,
    val nestedScrollDispatcher: LazyValue<ScrollState>,
    val scrollableState: ScrollableState,
    val flingBehavior: FlingBehavior,
    val connection: DrawingBackend?,
) {

    /**
     * Zero maps straight to ZERO; otherwise the value fills the orientation's axis, e.g. 5f
     * horizontal gives (5, 0).
     */
    fun Float.toOffset(): PackedOffset =
        if (this == 0f) {
            PackedOffset.ZERO
        } else {
            if (orientation == Orientation.Horizontal) {
                packFloats(x = this, y = 0f)
            } else {
                packFloats(x = 0f, y = this)
            }
        }

    fun PackedOffset.toFloat(): Float =
        if (orientation == Orientation.Horizontal) {
            x
        } else {
            y
        }

    fun Float.toVelocity(): PixelVelocity =
        if (orientation == Orientation.Horizontal) {
            packVelocity(x = this, y = 0f)
        } else {
            packVelocity(x = 0f, y = this)
        }

    // Passes a drag delta through the connection, the nested scroll pre/post phases and the scope;
    // returns what the scope and the nested post phase left unconsumed.
    fun performDrag(scope: FloatFactory, delta: Float, source: PackedOffset?, sourceType: Int): Float {
        // A null connection or null result counts as nothing consumed.
        val consumedPre = connection?.consumePreScroll(delta.toOffset(), source, sourceType)?.toFloat() ?: 0f
        val newDelta = delta - consumedPre
        val value = nestedScrollDispatcher.value
        val consumeSpec = value.consumeSpec?.onPreScroll(sourceType, newDelta.toOffset())
        val consumed = consumeSpec ?: PackedOffset.ZERO
        val preConsumed = newDelta - consumed.toFloat()
        // The delta is flipped on the way in and back on the way out, so with reverseDirection a
        // delta of 10 reaches scrollBy as -10, and a -10 result counts as 10 consumed.
        val consumed1 = scope.scrollBy(preConsumed.reverseIfNeeded()).reverseIfNeeded()
        val leftForPost = preConsumed - consumed1
        val consumeSpec1 =
            value.consumeSpec?.onPostScroll(consumed1.toOffset(), leftForPost.toOffset(), sourceType)
        val consumed2 = consumeSpec1 ?: PackedOffset.ZERO
        val actualLeft = leftForPost - consumed2.toFloat()
        val packedOffset = preConsumed.toOffset()
        val packedOffset1 = actualLeft.toOffset()
        // Connection post-scroll receives preConsumed as the consumed amount, along with the final
        // leftover.
        connection?.consumePostScroll(packedOffset, packedOffset1, source, sourceType)
        return actualLeft
    }

    // Runs the fling behavior on the orientation's component; returns the velocity left over.
    suspend fun performFling(x: PixelVelocity): PixelVelocity {
        var result = x
        val delta = if (orientation == Orientation.Horizontal) {
            x.x
        } else {
            x.y
        }
        val currentVelocity = delta.reverseIfNeeded()
        scrollableState.scroll {
            val left = flingBehavior.performFling(object : FloatFactory {
                override fun scrollBy(f: Float): Float {
                    val delta = f.reverseIfNeeded()
                    val dragConsumed = performDrag(this@scroll, delta, null, ScrollDefaults.Fling)
                    val consumed = dragConsumed.reverseIfNeeded()
                    // performDrag returns the leftover, so f minus that leftover is reported to
                    // the fling behavior as consumed.
                    return f - consumed
                }
            }, currentVelocity).reverseIfNeeded()
            // Only the orientation's component takes the remaining fling velocity; the other
            // component keeps its input value.
            result = when (orientation) {
                Orientation.Horizontal -> {
                    result.copy(x = left)
                }

                Orientation.Vertical -> {
                    result.copy(y = left)
                }
            }
        }
        return result
    }

    /**
     * Each stage sees what earlier stages left: a velocity of 100 with 30 taken by connection
     * pre-fling offers 70 to nested pre-fling. release runs last.
     */
    suspend fun settle(velocity: Float) {
        val scroll = connection?.consumePreFling(velocity.toVelocity())
        val consumedScroll = (if (orientation == Orientation.Horizontal) {
            scroll?.x
        } else {
            scroll?.y
        }) ?: 0f
        val newVelocity = (velocity - consumedScroll).toVelocity()
        val availableToFling = nestedScrollDispatcher.value.dispatchPreFling(newVelocity).let {
            newVelocity - it
        }
        val flinged = performFling(availableToFling)
        // Nested post-fling receives availableToFling minus the fling's leftover, then the
        // leftover itself; its result is subtracted from the leftover.
        val leftX = (availableToFling - flinged).let { velocityLeft ->
            nestedScrollDispatcher.value.dispatchPostFling(velocityLeft, flinged).let {
                flinged - it
            }
        }
        connection?.consumePostFling(
            if (orientation == Orientation.Horizontal) {
                leftX.x
            } else {
                leftX.y
            }.toVelocity()
        )
        connection?.release()
    }

    fun Float.reverseIfNeeded() = this * if (reverseDirection) -1 else 1

}
