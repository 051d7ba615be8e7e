package com.evrofen.android.client

import com.evrofen.android.client.request.IndividualIdentityRequest
import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import unnamed.Body
import unnamed.CompletableFactory
import unnamed.Either
import unnamed.GET
import unnamed.POST
import unnamed.UpdateMethod

/**
 * One path serves get, create and update, told apart only by method. Create and update take the
 * same request type.
 */
interface IdentityClient {
    @GET("/v1/identities/individual")
    fun current(): CompletableFactory<Either<ErrorResponse, IndividualIdentityResponse>>

    @POST("/v1/identities/individual")
    fun create(@Body request: IndividualIdentityRequest): CompletableFactory<Either<ErrorResponse, IndividualIdentityResponse>>

    @UpdateMethod("/v1/identities/individual")
    fun update(@Body request: IndividualIdentityRequest): CompletableFactory<Either<ErrorResponse, IndividualIdentityResponse>>
}
