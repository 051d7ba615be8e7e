/*
 * A side-effect consumer for the result of placing an order: it saves the request's amount,
 * quantity and algorithm under the order's id, then notifies the subscribers to order updates.
 */
package unnamed

import com.evrofen.android.client.request.OrderRequest
import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.functions.Consumer

/**
 * After a placed order is accepted, stores what it asked for under "open_order_request::<id>"
 * (read back to compute its percent filled) and reports the response to the order-update
 * subscribers. A Left (error) is passed on untouched.
 */
class PlaceOrderHandler(
    private val service: OrderTradeService,
    private val side: OrderSide,
    private val order: OrderRequest
) : Consumer<Either<ErrorResponse, OrderResponse>> {

    override fun accept(result: Either<ErrorResponse, OrderResponse>) {
        // Only a successful response carries an id to key the saved request, so an error writes
        // nothing and notifies nobody.
        if (result is Either.Right) {
            val response = result.rightValue
            // Key example: a response id of abc is stored under open_order_request::abc.
            service.sharedPreferencesRepository.putTyped(
                OpenOrderRequest(order.amount, order.quantity, order.algorithm),
                "open_order_request::${response.id}"
            )
            // The saved entry is written before subscribers are notified.
            service.orderResponseSubject.accept(Either.Left(response))
        }
    }
}
