/*
 * Boolean mapper over a Retrofit Response that reads only the status, never the body.
 */
package unnamed

import retrofit2.Response

/**
 * The email went out when the mail service answered with a 2xx.
 */
object EmailResultMapper : (Response<Any>) -> Boolean {
    override fun invoke(response: Response<Any>): Boolean = response.isSuccessful
}
