/*
 * Reads margin data: the loan account, current loans and margin settings per pair.
 */
package com.evrofen.android.client

import com.evrofen.android.client.response.LoanAccount
import com.evrofen.android.client.response.LoanResponse
import com.evrofen.android.client.response.MarginPairResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET

interface MarginClient {
    @GET("/v1/margin/account")
    fun account(): Single<Either<ErrorResponse, LoanAccount>>

    @GET("/v1/margin/loans")
    fun loan(): Single<Either<ErrorResponse, LoanResponse>>

    /**
     * The success side maps string keys to MarginPairResponse values, decoded from a JSON object.
     */
    @GET("/v1/margin-pairs")
    fun pairs(): Single<Either<ErrorResponse, Map<String, MarginPairResponse>>>
}
