/*
 * Holds state's mutex across one pass of source events. The filled change may launch block; a
 * pending order then sets scrolling and calls onComplete, while no order sets animating. Both
 * paths release the mutex.
 */
package unnamed

suspend fun StateCollectLambda(
    state: DensityMutexWrapper,
    block: suspend GestureScope.(PackedOffset) -> Unit,
    onComplete: ((PackedOffset) -> Unit)?,
    source: ChannelSource
) = CoroutineRunner.coroutineScope {
    state.mutex.acquire(null)
    state.scrolling = false
    state.animating = false
    source.awaitEvents {
        val has = waitForFill(EventPass.Main, true)
        consumeChange(has)
        // block is skipped when it is the shared unitLambda instance.
        if (block !== unitLambda)
            CoroutineUtils.startCoroutineOn(this@coroutineScope) { block(state, PackedOffset(has.offset)) }
        val action = awaitPendingOrder() ?: let {
            state.animating = true
            state.mutex.release(null)
            return@awaitEvents
        }
        consumeChange(action)
        state.scrolling = true
        state.mutex.release(null)
        onComplete?.invoke(PackedOffset(action.offset))
    }
}
