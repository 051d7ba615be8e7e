/*
 * Reads market data: the currency pair list, tickers for all markets, and tickers for one symbol.
 */
package com.evrofen.android.client

import com.evrofen.android.client.response.CurrencyPairResponse
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.client.response.TickersResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET
import retrofit2.http.Path

interface MarketClient {
    @GET("/v1/markets/currency-pairs")
    fun currencyPairs(): Single<Either<ErrorResponse, CurrencyPairResponse>>

    @GET("/v1/markets/tickers")
    fun tickers(): Single<Either<ErrorResponse, TickersResponse>>

    /**
     * This overloads tickers(). The symbol is URL-encoded into the path, and the result is a plain
     * list rather than a TickersResponse.
     */
    @GET("/v1/markets/ticker/{symbol}")
    fun tickers(@Path("symbol") symbol: String): Single<Either<ErrorResponse, List<Ticker>>>
}
