/*
 * Uploads a body with PUT to a full URL given by the caller and asks for public-read access. The
 * Completable fails on a non-2xx status.
 */
package com.evrofen.android.client

import retrofit2.http.Body
import io.reactivex.Completable
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import okhttp3.RequestBody
import retrofit2.http.Url

interface AwsClient {
    @Headers("x-amz-acl: public-read")
    @PUT
    fun upload(
        @Header("Content-Type") contentType: String,
        @Url url: String,
        @Body body: RequestBody
    ): Completable
}
