/*
 * Declares the linked bank account endpoints: reading and creating the account, verifying it,
 * linking and listing accounts through a link flow, and moving money by deposit and withdrawal.
 * Each call is a lazy Single that sends its request on subscription. It yields an Either holding
 * an ErrorResponse or the decoded body.
 */
package com.evrofen.android.client

import com.evrofen.android.client.request.BankCreateRequest
import com.evrofen.android.client.request.BankDepositRequest
import com.evrofen.android.client.request.BankDepositResponse
import com.evrofen.android.client.request.BankPlaidLinkRequest
import com.evrofen.android.client.request.BankVerifyRequest
import com.evrofen.android.client.request.BankWithdrawRequest
import com.evrofen.android.client.request.BankWithdrawResponse
import com.evrofen.android.client.request.ListBankRequest
import com.evrofen.android.client.response.BankAccountResponse
import com.evrofen.android.client.response.BankPlaidLinkResponse
import com.evrofen.android.client.response.ListBankResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import retrofit2.http.Body
import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET
import retrofit2.http.POST

interface BankClient {
    /**
     * GET and POST share one path, so only the HTTP method separates reading the current account
     * from creating one.
     */
    @GET("/v1/user/bank")
    fun current(): Single<Either<ErrorResponse, BankAccountResponse>>

    @POST("/v1/user/bank")
    fun create(@Body request: BankCreateRequest): Single<Either<ErrorResponse, BankAccountResponse>>

    /**
     * The success side is typed Any, so callers learn that verification succeeded but cannot read
     * any typed fields.
     */
    @POST("/v1/user/bank/verify")
    fun verify(@Body request: BankVerifyRequest): Single<Either<ErrorResponse, Any>>

    @POST("/v1/user/bank/plaid/link")
    fun plaidLink(@Body request: BankPlaidLinkRequest): Single<Either<ErrorResponse, BankPlaidLinkResponse>>

    @POST("/v1/user/bank/plaid/list")
    fun list(@Body request: ListBankRequest): Single<Either<ErrorResponse, ListBankResponse>>

    @POST("/v1/user/bank/deposit")
    fun deposit(@Body request: BankDepositRequest): Single<Either<ErrorResponse, BankDepositResponse>>

    @POST("/v1/user/bank/withdraw")
    fun withdraw(@Body request: BankWithdrawRequest): Single<Either<ErrorResponse, BankWithdrawResponse>>
}
