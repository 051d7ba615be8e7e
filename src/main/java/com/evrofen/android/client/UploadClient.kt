/*
 * Asks the server to sign an upload and returns an UploadSignedUrlResponse or an ErrorResponse.
 * Its path has no /v1 prefix.
 */
package com.evrofen.android.client

import com.evrofen.android.client.request.UploadSignedUrlRequest
import com.evrofen.android.client.response.UploadSignedUrlResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import retrofit2.http.Body
import io.reactivex.Single
import unnamed.Either
import retrofit2.http.POST

interface UploadClient {
    @POST("/upload/sign")
    fun signedUrl(@Body request: UploadSignedUrlRequest): Single<Either<ErrorResponse, UploadSignedUrlResponse>>
}
