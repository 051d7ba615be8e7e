/*
 * Adds to OkHttp's Interceptor a stream of the responses it lets through.
 */
package unnamed

import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor that the api client runs first. It publishes every response it passes on.
 */
interface HttpInterceptor : Interceptor {

    fun responses(): Observable<Response>
}
