/*
 * Retrofit declaration of the withdraw-fee lookup: the currency fills the path, and the answer
 * arrives as an Either of server error or fee.
 */
package com.evrofen.android.client

import com.evrofen.android.client.response.FeeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET
import retrofit2.http.Path

interface WithdrawFeeClient {
    @GET("/v1/user/withdraw/fee/{currency}")
    fun fee(@Path("currency") currency: String): Single<Either<ErrorResponse, FeeResponse>>
}
