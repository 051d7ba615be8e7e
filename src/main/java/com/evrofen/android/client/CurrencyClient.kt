/*
 * Reads currency lists from two paths, /v1/currencies and /v1/currency. Both decode into
 * List<CryptoCurrency>, and the two methods differ only in path.
 */
package com.evrofen.android.client

import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.networking.retrofit.ErrorResponse

import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET

interface CurrencyClient {

    @GET("/v1/currencies")
    fun currencies(): Single<Either<ErrorResponse, List<CryptoCurrency>>>

    @GET("/v1/currency")
    fun all(): Single<Either<ErrorResponse, List<CryptoCurrency>>>
}
