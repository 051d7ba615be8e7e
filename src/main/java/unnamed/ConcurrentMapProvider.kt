/*
 * Each call to createMap hands out a fresh ConcurrentHashMap<Any, Any> typed as Any, and a static
 * suspend helper passes a function on to CoroutineUtils.withContextOf.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.EmptyCoroutineContext

class ConcurrentMapProvider : MapFactory {

    override fun createMap(): Any = ConcurrentHashMap<Any, Any>()

    companion object {
        /**
         * Runs [function] in [EmptyCoroutineContext] and returns its result.
         */
        @JvmStatic
        suspend fun <T> callBlocking(function: () -> T?): T? =
            CoroutineUtils.withContextOf(EmptyCoroutineContext) {
                function()
            }
    }
}
