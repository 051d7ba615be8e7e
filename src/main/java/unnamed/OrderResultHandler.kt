/*
 * Routes an order outcome. A Right holding an OrderResponse is tagged with the order type and
 * published as a placed order. A Left's ErrorResponse error is published as an optional input
 * error.
 */
package unnamed

import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

class OrderResultHandler(private val host: OrderStreams, private val orderType: OrderFormType) : (Either<*, *>) -> Unit {
    override fun invoke(either: Either<*, *>) {
        when (either) {
            is Either.Right -> {
                host.orderPlaces().accept(orderType.withData(either.rightValue as OrderResponse))
            }
            is Either.Left -> {
                host.inputErrors().accept(Option.fromNullable((either.leftValue as ErrorResponse).error))
            }
        }
    }
}
