/*
 * Declares a Retrofit call that posts an EmailSendRequest as JSON with fixed headers and returns
 * an RxJava Single of the raw response.
 */
package unnamed

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EmailApi {
    @Headers(
            "Content-Type: application/json",
            "Authorization: Bearer YOUR_API_TOKEN"
    )
    @POST("/v1/send/email ")
    fun send(
            @Body email: EmailSendRequest
    ): Single<Response<Any>>
}
