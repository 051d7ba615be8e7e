/*
 * Manages two-factor authentication on one path, where the HTTP method picks the action: PUT
 * generates a setup, POST enables it and DELETE disables it.
 */
package com.evrofen.android.client

import com.evrofen.android.client.request.TwoFactorAuthenticationGenerateRequest
import com.evrofen.android.client.request.TwoFactorAuthenticationRequest
import com.evrofen.android.client.response.TwoFactorAuthenticationGenerateResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import retrofit2.http.Body
import io.reactivex.Single
import unnamed.Either
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.POST

interface TwoFaClient {
    @PUT("/v1/user/2fa")
    fun generate(@Body request: TwoFactorAuthenticationGenerateRequest): Single<Either<ErrorResponse, TwoFactorAuthenticationGenerateResponse>>

    @POST("/v1/user/2fa")
    fun enable(@Body request: TwoFactorAuthenticationRequest): Single<Either<ErrorResponse, Any>>

    @HTTP(method = "DELETE", path = "/v1/user/2fa", hasBody = true)
    fun disable(@Body request: TwoFactorAuthenticationRequest): Single<Either<ErrorResponse, Any>>
}
