/*
 * Requests candlestick data for one currency pair and period, optionally bounded by start and end
 * times.
 */
package com.evrofen.android.client

import com.evrofen.android.client.response.CandleStick
import com.evrofen.android.networking.retrofit.ErrorResponse

import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET
import retrofit2.http.Query

interface ChartClient {
    /**
     * Retrofit drops a null startTime or endTime from the query, so the server chooses that end of
     * the range.
     */
    @GET("/candlesticks")
    fun candleSticks(
        @Query("period") period: Long,
        @Query("pair") pair: String,
        @Query("startTime") startTime: Long? = null,
        @Query("endTime") endTime: Long? = null
    ): Single<Either<ErrorResponse, List<CandleStick>>>
}
