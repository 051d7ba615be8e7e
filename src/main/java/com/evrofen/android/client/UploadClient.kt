package com.evrofen.android.client

import com.evrofen.android.client.request.UploadSignedUrlRequest
import com.evrofen.android.client.response.UploadSignedUrlResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import unnamed.Body
import unnamed.CompletableFactory
import unnamed.Either
import unnamed.POST

interface UploadClient {
    /**
     * Path sits outside /v1, like the candlestick endpoint.
     */
    @POST("/upload/sign")
    fun signedUrl(@Body request: UploadSignedUrlRequest): CompletableFactory<Either<ErrorResponse, UploadSignedUrlResponse>>
}
