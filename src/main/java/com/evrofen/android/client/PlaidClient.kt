package com.evrofen.android.client

import com.evrofen.android.client.response.LinkTokenResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import unnamed.CompletableFactory
import unnamed.Either
import unnamed.POST

interface PlaidClient {
    /**
     * POST with no body; the link token comes back in LinkTokenResponse.
     */
    @POST("/v1/plaid/token")
    fun linkToken(): CompletableFactory<Either<ErrorResponse, LinkTokenResponse>>
}
