/*
 * Intercepts each outgoing request and adds a JSON content type, Basic authorization built from
 * the client id and secret, and the user agent from the stored app info. It then passes the
 * request on down the chain.
 */
package unnamed

import android.util.Base64
import java.io.IOException
import unnamed.Interceptor
import unnamed.Response

class AuthHeaderInterceptor(
    private val store: AppInfoStore,
    private val config: SdkConfig
) : Interceptor {
 @Throws(IOException::class)
 override fun intercept(chain: Interceptor.Chain): Response {
  val authorization: String by lazy {
   // NO_WRAP keeps the Base64 text on a single line, because a header value cannot contain line
   // breaks. These delegates are local to each call, so the values are computed again for every
   // request.
   val encoded = Base64.encodeToString("${config.clientId}:${config.clientSecret}".toByteArray(), Base64.NO_WRAP)

   "Basic $encoded"
  }

  val userAgent: String by lazy { store.current().userAgent() }

  val request = chain.request().newBuilder()
   .addHeader("Content-Type", "application/json; charset=utf-8")
   .addHeader("Authorization", authorization)
   .addHeader("User-Agent", userAgent)
   .build()

  return chain.proceed(request)
 }
}
