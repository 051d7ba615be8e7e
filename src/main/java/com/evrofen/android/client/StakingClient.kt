/*
 * Covers staking: listing stakeable currencies, reading staking transactions, and staking or
 * unstaking through POSTs with typed request bodies. Each call returns a Single that runs the
 * request on subscription. It yields an Either holding an ErrorResponse or the response.
 */
package com.evrofen.android.client

import com.evrofen.android.client.request.StakingStakeRequest
import com.evrofen.android.client.request.StakingUnstakeRequest
import com.evrofen.android.client.response.StakingCurrencyResponse
import com.evrofen.android.client.response.StakingStakeResponse
import com.evrofen.android.client.response.StakingTransactionResponse
import com.evrofen.android.client.response.StakingUnstakeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import retrofit2.http.Body
import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET
import retrofit2.http.POST

interface StakingClient {
    @GET("/v1/staking/currencies")
    fun currencies(): Single<Either<ErrorResponse, StakingCurrencyResponse>>

    @GET("/v1/staking/transactions")
    fun transactions(): Single<Either<ErrorResponse, StakingTransactionResponse>>

    /**
     * stake and unstake each use their own request and response types.
     */
    @POST("/v1/staking/stake")
    fun stake(@Body request: StakingStakeRequest): Single<Either<ErrorResponse, StakingStakeResponse>>

    @POST("/v1/staking/unstake")
    fun unstake(@Body request: StakingUnstakeRequest): Single<Either<ErrorResponse, StakingUnstakeResponse>>
}
