/*
 * Retrofit interface for the /v1/user endpoints, with one method per request. Every call except
 * sendResetPassword answers with a Single of Either whose left side is an ErrorResponse, so a
 * server error arrives as a value rather than an Rx error. register, signIn and me share
 * UserSignInResponse as their success type.
 */
package com.evrofen.android.client

import com.evrofen.android.client.request.LogoutTokenRequest
import com.evrofen.android.client.request.SessionTokenRequest
import com.evrofen.android.client.request.UserChangePasswordRequest
import com.evrofen.android.client.request.UserConfirmRequest
import com.evrofen.android.client.request.UserRegisterRequest
import com.evrofen.android.client.request.UserResetPasswordRequest
import com.evrofen.android.client.request.UserSendResetPasswordRequest
import com.evrofen.android.client.request.UserSignInRequest
import com.evrofen.android.client.request.UserVerifyRequest
import com.evrofen.android.client.request.UserWithdrawRequest
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoAddress
import com.evrofen.android.client.response.PostTradeSettlePositionResponse
import com.evrofen.android.client.response.PostTradeSettleResponse
import com.evrofen.android.client.response.SessionTokenResponse
import com.evrofen.android.client.response.UserSendConfirmationResponse
import com.evrofen.android.client.response.UserAccountsResponse
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.client.response.WireInstructionResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import retrofit2.http.Body
import io.reactivex.Completable
import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in user's calls. me() answers in the sign-in shape, without a refresh token, so the
 * caller stores it as it stores a sign-in.
 */
interface UserClient {
    @GET("/v1/user")
    fun me(): Single<Either<ErrorResponse, UserSignInResponse>>

    /**
     * Sign-up; the auth interceptor adds the id the logo answer carried.
     */
    @POST("/v1/user")
    fun register(@Body request: UserRegisterRequest): Single<Either<ErrorResponse, UserSignInResponse>>

    /**
     * The body is serialized from UserSignInRequest, and success carries the same
     * UserSignInResponse type that register and me return.
     */
    @POST("/v1/user/sign-in")
    fun signIn(@Body request: UserSignInRequest): Single<Either<ErrorResponse, UserSignInResponse>>

    /**
     * Exchanges a SessionTokenRequest for a SessionTokenResponse.
     */
    @POST("/v1/user/session-token")
    fun sessionToken(@Body request: SessionTokenRequest): Single<Either<ErrorResponse, SessionTokenResponse>>

    /**
     * The success body is typed Any, as for confirm, changePassword, resetPassword, withdraw and
     * close, so callers can only tell success from failure.
     */
    @POST("/v1/user/logout")
    fun logoutToken(@Body request: LogoutTokenRequest): Single<Either<ErrorResponse, Any>>

    /**
     * The token is a path segment, so a token abc calls /v1/user/confirm/abc, while the code
     * travels in the body.
     */
    @POST("/v1/user/confirm/{token}")
    fun confirm(@Path("token") token: String, @Body request: UserConfirmRequest): Single<Either<ErrorResponse, Any>>

    /**
     * Success is typed UserSendConfirmationResponse, which is the value a send hands back.
     */
    @POST("/v1/user/send-confirmation")
    fun sendConfirmation(@Body request: UserVerifyRequest): Single<Either<ErrorResponse, UserSendConfirmationResponse>>

    @POST("/v1/user/password")
    fun changePassword(@Body request: UserChangePasswordRequest): Single<Either<ErrorResponse, Any>>

    /**
     * Completable, so no body is read, and only completion or an error reaches the caller.
     */
    @POST("/v1/user/password/send-reset")
    fun sendResetPassword(@Body request: UserSendResetPasswordRequest): Completable

    @POST("/v1/user/password/reset")
    fun resetPassword(@Body request: UserResetPasswordRequest): Single<Either<ErrorResponse, Any>>

    /**
     * This has the same type UsdBalanceMapper takes, so its result can be mapped straight to the
     * USD balance.
     */
    @GET("/v1/user/balances")
    fun balances(): Single<Either<ErrorResponse, List<Balance>>>

    /**
     * The withdrawal details travel in UserWithdrawRequest, and success carries no usable body.
     */
    @POST("/v1/user/withdraw")
    fun withdraw(@Body request: UserWithdrawRequest): Single<Either<ErrorResponse, Any>>

    @GET("/v1/user/wire-instructions")
    fun wireInstructions(): Single<Either<ErrorResponse, WireInstructionResponse>>

    /**
     * Status is "active" or "closed".
     */
    @GET("/v1/user/position-settlement")
    fun positionSettlement(@Query("status") status: String): Single<Either<ErrorResponse, PostTradeSettlePositionResponse>>

    /**
     * It takes no query, unlike positionSettlement, which filters by status.
     */
    @GET("/v1/user/post-trade-settlement")
    fun postTradeSettlement(): Single<Either<ErrorResponse, PostTradeSettleResponse>>

    /**
     * The accounts the user belongs to, the ones POST /v1/user/accounts/{id}/switch takes.
     */
    @GET("/v1/user/accounts")
    fun accounts(): Single<Either<ErrorResponse, UserAccountsResponse>>

    /** Closes the signed-in user's account; the server refuses while it holds a balance. */
    @POST("/v1/user/close")
    fun close(): Single<Either<ErrorResponse, Any>>

    /**
     * The user's deposit address for the currency, made by the server on first ask.
     */
    @GET("/v1/user/address/{currency}")
    fun cryptoAddress(@Path("currency") currency: String): Single<Either<ErrorResponse, CryptoAddress>>
}
