/*
 * Runs Room callables from suspending code. When the database is open and already inside a
 * transaction, the callable runs directly on the current coroutine. Otherwise, queries run in a
 * job launched on the query dispatcher and resume the suspended caller with its result or
 * exception, and transactions switch to the transaction dispatcher.
 */
package unnamed

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Suppress("RestrictedApi")
class RoomExecutor private constructor() {
    companion object {
        @JvmStatic
        suspend fun <T> executeQuery(
            db: RoomDatabase,
            cancellationSignal: CancellationSignal?,
            callable: Callable<T>
        ): T {
            return if (db.isOpen && db.inTransaction()) {
                callable.call()
            } else {
                coroutineContext[TransactionElement]
                val context = db.getQueryDispatcher()
                suspendCancellableCoroutine { continuation ->
                    val job = GlobalScope.launch(context) {
                        try {
                            continuation.resume(callable.call())
                        } catch (e: Throwable) {
                            continuation.resumeWithException(e)
                        }
                    }

                    // Cancelling the caller cancels both the optional CancellationSignal and the
                    // launched job running the query.
                    continuation.invokeOnCancellation {
                        cancellationSignal?.cancel()
                        job.cancel()
                    }
                }
            }
        }

        @JvmStatic
        suspend fun <T> executeTransaction(
            db: RoomDatabase,
            callable: Callable<T>
        ): T {
            return if (db.isOpen && db.inTransaction()) {
                callable.call()
            } else {
                coroutineContext[TransactionElement]
                withContext(db.getTransactionDispatcher()) {
                    callable.call()
                }
            }
        }
    }
}
