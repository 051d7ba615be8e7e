/*
 * Lists, inspects, cancels and places orders. Orders are placed either through place, with the
 * side in the path, or through the typed buy and sell calls. Each call yields an Either holding an
 * ErrorResponse or the decoded result.
 */
package com.evrofen.android.client

import com.evrofen.android.client.request.OrderBuyRequest
import com.evrofen.android.client.request.OrderRequest
import com.evrofen.android.client.request.OrderSellRequest
import com.evrofen.android.client.response.Order
import com.evrofen.android.client.response.OrderCancelResponse
import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import retrofit2.http.Body
import io.reactivex.Single
import retrofit2.http.DELETE
import unnamed.Either
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface OrderClient {

    /**
     * Lists orders from the full request URL given by the caller.
     */
    @GET
    fun orders(@Url url: String): Single<Either<ErrorResponse, List<Order>>>

    /**
     * Order ids are Long here and in cancel, and they are written into the path as decimal text.
     */
    @GET("/v1/orders/{order_id}")
    fun details(@Path("order_id") id: Long): Single<Either<ErrorResponse, Order>>

    @DELETE("/v1/orders/{id}")
    fun cancel(@Path("id") id: Long): Single<Either<ErrorResponse, OrderCancelResponse>>

    /**
     * side becomes a path segment, so "buy" posts to /v1/orders/buy, the same path buy uses, but
     * with the generic OrderRequest body.
     */
    @POST("/v1/orders/{side}")
    fun place(@Path("side") side: String, @Body request: OrderRequest): Single<Either<ErrorResponse, OrderResponse>>

    @POST("/v1/orders/buy")
    fun buy(@Body request: OrderBuyRequest): Single<Either<ErrorResponse, OrderResponse>>

    @POST("/v1/orders/sell")
    fun sell(@Body request: OrderSellRequest): Single<Either<ErrorResponse, OrderResponse>>
}
