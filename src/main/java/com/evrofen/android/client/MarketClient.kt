package com.evrofen.android.client

import com.evrofen.android.client.response.CurrencyPairResponse
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.client.response.TickersResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import unnamed.CompletableFactory
import unnamed.Either
import unnamed.GET
import unnamed.Path

interface MarketClient {
    @GET("/v1/markets/currency-pairs")
    fun currencyPairs(): CompletableFactory<Either<ErrorResponse, CurrencyPairResponse>>

    @GET("/v1/markets/tickers")
    fun tickers(): CompletableFactory<Either<ErrorResponse, TickersResponse>>

    /**
     * Overloads tickers(): passing a symbol hits a different path and returns a plain List instead
     * of TickersResponse.
     */
    @GET("/v1/markets/ticker/{symbol}")
    fun tickers(@Path("symbol") symbol: String): CompletableFactory<Either<ErrorResponse, List<Ticker>>>
}
