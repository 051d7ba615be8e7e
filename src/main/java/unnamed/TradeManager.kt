/*
 * Contract for order operations. The one-shot calls return Single<Either>, with ErrorResponse on
 * Left, while the per-pair streams are Observables that keep emitting. The TWAP pair splits in
 * two: placement returns nothing, and the instructions are watched through their own stream.
 */
package unnamed

import com.evrofen.android.app.model.order.BasicTradeOrder
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.request.OrderRequest
import com.evrofen.android.client.response.Order
import com.evrofen.android.client.response.OrderCancelResponse
import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Places, lists and cancels orders for the trade screens (implemented by [OrderTradeService]).
 */
interface TradeManager {

    /**
     * Sells the given BasicTradeOrder; buy below takes the same shape.
     */
    fun sell(order: BasicTradeOrder): Single<Either<ErrorResponse, OrderResponse>>

    fun buy(order: BasicTradeOrder): Single<Either<ErrorResponse, OrderResponse>>

    /** Open orders of the pair, each with its percent filled. */
    fun openOrders(pair: String): Observable<List<OpenOrder>>

    /** Placed orders (Left) and open-order changes (Right) of the pair. */
    fun orderUpdates(pair: String): Observable<Either<OrderResponse, OpenOrder>>

    /** One page of orders with the status, after the order id [cursor] when given. */
    fun orders(status: OrderStatus, cursor: Long?, pageSize: Int): Single<Either<ErrorResponse, List<Order>>>

    /**
     * The side is passed alongside the OrderRequest; the form presenters build that request.
     */
    fun placeOrder(side: OrderSide, order: OrderRequest): Single<Either<ErrorResponse, OrderResponse>>

    /**
     * No return value, so the caller gets neither a result nor an error from this call.
     */
    fun placeTwap(symbol: String, instruction: TwapParams)

    /**
     * The TwapParams for the symbol, as a stream.
     */
    fun getTwapInstructions(symbol: String): Observable<TwapParams>

    /**
     * Takes the whole Order rather than an id.
     */
    fun cancelOrder(order: Order): Single<Either<ErrorResponse, OrderCancelResponse>>
}
