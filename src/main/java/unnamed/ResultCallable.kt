/*
 * Type 0 blocks the calling thread until accountName() returns; any other type requests a scope,
 * with value cast to match.
 */
package unnamed

import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.ScopeProvider
import io.reactivex.Completable
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Callable

// type selects which wrapped task runs on call()
class ResultCallable(val value: Any, val type: Int) : Callable<Any> {
    override fun call(): Any = when (type) {
        0 -> runBlocking {
            (value as AccountRepository).accountName()
        }
        else -> try {
            (value as ScopeProvider).requestScope()
        } catch (exception: OutsideScopeException) {
            // Outside its scope, the error is returned as a Completable instead of thrown.
            Completable.error(exception)
        }
    }
}
