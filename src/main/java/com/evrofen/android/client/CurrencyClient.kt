package com.evrofen.android.client

import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.networking.retrofit.ErrorResponse

import unnamed.CompletableFactory
import unnamed.Either
import unnamed.GET

interface CurrencyClient {

    /**
     * /currencies and /currency are separate endpoints that return the same list type.
     */
    @GET("/v1/currencies")
    fun currencies(): CompletableFactory<Either<ErrorResponse, List<CryptoCurrency>>>

    @GET("/v1/currency")
    fun all(): CompletableFactory<Either<ErrorResponse, List<CryptoCurrency>>>
}
