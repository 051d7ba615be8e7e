package unnamed

import kotlinx.coroutines.sync.Mutex

class DensityMutexWrapper(val density: Density) : CollectScope, Density by density {

    var scrolling = false
    var animating = false
    val mutex = Mutex(false)


    override suspend fun awaitIdle(): Boolean {
        // Waits on the mutex unless scrolling or animating is already flagged.
        if (!scrolling && !animating) {
            mutex.lock()
        }
        // Returns scrolling, not animating, so an animating-only state returns false.
        return scrolling
    }

}
