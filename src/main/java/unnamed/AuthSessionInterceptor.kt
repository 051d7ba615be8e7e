/*
 * An OkHttp interceptor adds the bearer access token, the device id headers, the client header and
 * the User-Agent to every request, proceeds down the chain, and publishes each response to
 * subscribers of responses(). It also relays a slater-id value between calls. The value is
 * captured from the response to the logo asset request and added to later POST /v1/user requests,
 * so the header is present only after that asset response has arrived.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AuthSessionInterceptor(
    private val preferencesManager: UserPreferences,
    private val deviceManager: DeviceManager,
) : HttpInterceptor {

    private val responseSubject: PublishSubject<Response> = PublishSubject.create()
    /**
     * The value is held in an AtomicReference because intercept can run on several OkHttp threads
     * at once; it stays null until captured.
     */
    private val slaterId: AtomicReference<String?> = AtomicReference(null)

    override fun intercept(chain: Interceptor.Chain): Response {
        val clientId = deviceManager.id
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val path = request.url.encodedPath
        val builder = request.newBuilder()

        builder
            .addHeader("Authorization", "Bearer ${preferencesManager.accessToken}")
            .addHeader("sfox-channel-id", clientId)
            .addHeader("sfox-socket-id", clientId)
            .addHeader("x-sfox-client", "android")
            .addHeader("User-Agent", "Android-${deviceManager.version}")

        if (path == "/v1/user" && request.method == "POST") {
            slaterId.get()?.let { builder.addHeader("slater-id", it) }
        }

        val okConf = realChain.proceed(builder.build())

        if (path == "/v1/assets/sfox-logo-2.svg") {
            // A response without the header sets the stored value back to null.
            slaterId.set(okConf.headers["slater-id"])
        }

        responseSubject.onNext(okConf)

        return okConf
    }

    override fun responses(): Observable<Response> = responseSubject.hide()
}
