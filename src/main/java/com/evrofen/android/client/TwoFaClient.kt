package com.evrofen.android.client

import com.evrofen.android.client.request.TwoFactorAuthenticationGenerateRequest
import com.evrofen.android.client.request.TwoFactorAuthenticationRequest
import com.evrofen.android.client.response.TwoFactorAuthenticationGenerateResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import unnamed.Body
import unnamed.CompletableFactory
import unnamed.Either
import unnamed.HTTP
import unnamed.MethodDescription
import unnamed.POST

interface TwoFaClient {
    /**
     * Generate, enable and disable all share /v1/user/2fa; only the request method tells them
     * apart.
     */
    @MethodDescription("/v1/user/2fa")
    fun generate(@Body request: TwoFactorAuthenticationGenerateRequest): CompletableFactory<Either<ErrorResponse, TwoFactorAuthenticationGenerateResponse>>

    @POST("/v1/user/2fa")
    fun enable(@Body request: TwoFactorAuthenticationRequest): CompletableFactory<Either<ErrorResponse, Any>>

    /**
     * A body on DELETE needs the generic HTTP annotation with hasBody set.
     */
    @HTTP(method = "DELETE", path = "/v1/user/2fa", hasBody = true)
    fun disable(@Body request: TwoFactorAuthenticationRequest): CompletableFactory<Either<ErrorResponse, Any>>
}
