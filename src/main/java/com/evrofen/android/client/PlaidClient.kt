/*
 * Asks the server for a link token with a bodyless POST and returns it in a LinkTokenResponse.
 */
package com.evrofen.android.client

import com.evrofen.android.client.response.LinkTokenResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import io.reactivex.Single
import unnamed.Either
import retrofit2.http.POST

interface PlaidClient {
    @POST("/v1/plaid/token")
    fun linkToken(): Single<Either<ErrorResponse, LinkTokenResponse>>
}
