package com.evrofen.android.client

import com.evrofen.android.client.request.PlaceQuoteRequest
import com.evrofen.android.client.request.QuoteRequest
import com.evrofen.android.client.response.PlaceQuoteResponse
import com.evrofen.android.client.response.QuoteResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import unnamed.Body
import unnamed.CompletableFactory
import unnamed.Either
import unnamed.POST

interface QuoteClient {
    /**
     * These are the same order paths as OrderClient.buy and sell, but they send PlaceQuoteRequest
     * and read PlaceQuoteResponse instead.
     */
    @POST("/v1/orders/buy")
    fun buy(@Body request: PlaceQuoteRequest): CompletableFactory<Either<ErrorResponse, PlaceQuoteResponse>>

    @POST("/v1/orders/sell")
    fun sell(@Body request: PlaceQuoteRequest): CompletableFactory<Either<ErrorResponse, PlaceQuoteResponse>>

    @POST("/v1/quote")
    fun quote(@Body request: QuoteRequest): CompletableFactory<Either<ErrorResponse, QuoteResponse>>
}
