/*
 * Gets a price quote and places quote-based orders. Both order calls take a PlaceQuoteRequest, so
 * the path alone sets the side.
 */
package com.evrofen.android.client

import com.evrofen.android.client.request.PlaceQuoteRequest
import com.evrofen.android.client.request.QuoteRequest
import com.evrofen.android.client.response.PlaceQuoteResponse
import com.evrofen.android.client.response.QuoteResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import retrofit2.http.Body
import io.reactivex.Single
import unnamed.Either
import retrofit2.http.POST

interface QuoteClient {
    /**
     * Posts to the same paths as OrderClient.buy and sell, but with a PlaceQuoteRequest body and a
     * PlaceQuoteResponse result.
     */
    @POST("/v1/orders/buy")
    fun buy(@Body request: PlaceQuoteRequest): Single<Either<ErrorResponse, PlaceQuoteResponse>>

    @POST("/v1/orders/sell")
    fun sell(@Body request: PlaceQuoteRequest): Single<Either<ErrorResponse, PlaceQuoteResponse>>

    @POST("/v1/quote")
    fun quote(@Body request: QuoteRequest): Single<Either<ErrorResponse, QuoteResponse>>
}
