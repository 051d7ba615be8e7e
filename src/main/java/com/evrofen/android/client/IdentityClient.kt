/*
 * Reads, creates and updates the individual identity record. All three calls use one path and
 * differ only in method: GET, POST and PATCH.
 */
package com.evrofen.android.client

import com.evrofen.android.client.request.IndividualIdentityRequest
import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import retrofit2.http.Body
import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PATCH

interface IdentityClient {
    @GET("/v1/identities/individual")
    fun current(): Single<Either<ErrorResponse, IndividualIdentityResponse>>

    @POST("/v1/identities/individual")
    fun create(@Body request: IndividualIdentityRequest): Single<Either<ErrorResponse, IndividualIdentityResponse>>

    /**
     * Update reuses the create request type and returns the same response type as create and
     * current.
     */
    @PATCH("/v1/identities/individual")
    fun update(@Body request: IndividualIdentityRequest): Single<Either<ErrorResponse, IndividualIdentityResponse>>
}
