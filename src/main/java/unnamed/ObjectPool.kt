/*
 * Hands out and takes back slots from a growable array under the pool's own lock. Once
 * getOrCreateWaiters has been called, the pool also mirrors the count of slots in use into a
 * SlotCountFlow. acquire and release each change size inside synchronized(this), then move the
 * flow's latest value by one under the flow's own lock, outside the pool lock.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * A pool of slots allocated lazily and reused in a round-robin way,
 * starting from the slot that follows the most recently allocated one.
 *
 * When [waiters] has been created, it tracks the number of slots in use.
 */
abstract class ObjectPool<S : PoolSlot<*>> {
    @JvmField
    var slots: Array<S?>? = null // lazily allocated slots array

    @JvmField
    var size = 0 // number of used slots

    @JvmField
    var nextIndex = 0 // index to start looking for a free slot from

    @JvmField
    var waiters: SlotCountFlow? = null

    /**
     * The flow is created under the lock with the current size as its starting count, so later
     * acquire and release calls adjust a correct base.
     */
    fun getOrCreateWaiters(): SlotCountFlow {
        synchronized(this) {
            var waiters = this.waiters
            if (waiters == null) {
                waiters = SlotCountFlow(size)
                this.waiters = waiters
            }
            return waiters
        }
    }

    abstract fun newSlot(): S

    abstract fun newSlots(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    fun release(x: S) {
        val continuations: Array<Continuation<Unit>?>
        val waitersLocal: SlotCountFlow?

        synchronized(this) {
            val remaining = --size
            waitersLocal = waiters
            // When the last slot is freed, the next search restarts from index 0.
            if (remaining == 0) nextIndex = 0
            // The continuations returned by freeLocked are resumed only after the lock is
            // released.
            continuations = (x as PoolSlot<Any>).freeLocked(this)
        }

        for (continuation in continuations) {
            continuation?.resumeWith(Result.success(Unit))
        }

        if (waitersLocal != null) {
            synchronized(waitersLocal) {
                // Reads the newest buffered count and writes it back one lower.
                val buffer = waitersLocal.buffer!!
                waitersLocal.updateCount(
                    (RingBuffer.getAt(
                        buffer,
                        waitersLocal.replayIndex + (waitersLocal.headIndex() + waitersLocal.bufferSize - waitersLocal.replayIndex).toInt() - 1L
                    ) as Number).toInt() - 1
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun acquire(): S {
        val slot: S
        val waitersLocal: SlotCountFlow?

        synchronized(this) {
            // For example, with 4 slots all in use the array is copied to length 8, and the new
            // positions stay null until the search fills them through newSlot.
            var slots = this.slots
            if (slots == null) {
                slots = newSlots()
                this.slots = slots
            } else if (size >= slots.size) {
                // grow slots array as needed
                slots = slots.copyOf(2 * slots.size)
                this.slots = slots
            }
            var index = nextIndex
            var candidate: S
            // The search starts at nextIndex and wraps past the end to 0, creating missing slots
            // on the way, until allocateLocked accepts one.
            do {
                candidate = slots[index] ?: newSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
            } while (!(candidate as PoolSlot<Any>).allocateLocked(this))

            // The next search starts just after the slot handed out.
            nextIndex = index
            size++
            slot = candidate
            waitersLocal = waiters
        }

        if (waitersLocal != null) {
            synchronized(waitersLocal) {
                // Reads the newest buffered count and writes it back one higher.
                val buffer = waitersLocal.buffer!!
                waitersLocal.updateCount(
                    (RingBuffer.getAt(
                        buffer,
                        waitersLocal.replayIndex + (waitersLocal.headIndex() + waitersLocal.bufferSize - waitersLocal.replayIndex).toInt() - 1L
                    ) as Number).toInt() + 1
                )
            }
        }

        return slot
    }
}
