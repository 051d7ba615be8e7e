/*
 * Declares the account endpoints: a paged, filtered transaction history and switching the active
 * account. Each call returns a Single of Either, with an ErrorResponse on one side and the decoded
 * body on the other.
 */
package com.evrofen.android.client

import com.evrofen.android.client.response.SwitchAccountResponse
import com.evrofen.android.client.response.Transaction
import com.evrofen.android.networking.retrofit.ErrorResponse

import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountClient {
    /**
     * Retrofit leaves null from and to out of the query, and types goes as one comma-separated
     * value.
     */
    @GET("/v1/account/transactions")
    fun transactions(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 250,
        @Query("from") from: Long? = null,
        @Query("to") to: Long? = null,
        @Query("forUI") forUi: Boolean = true,
        @Query("types") types: String = "Withdraw,Deposit,Charge,Buy,Sell"
    ): Single<Either<ErrorResponse, List<Transaction>>>

    @POST("/v1/user/accounts/{id}/switch")
    fun switchAccount(@Path("id") id: String): Single<Either<ErrorResponse, SwitchAccountResponse>>
}
