/*
 * When invoked, unlocks the mutex for its owner, whatever cause it receives.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

internal class MutexUnlockOnCancel(private val mutex: Mutex, private val owner: Any?) :
        Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        mutex.unlock(owner)
    }
}
