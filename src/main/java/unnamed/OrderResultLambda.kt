/*
 * Handles the result of placing a limit order for LimitOrderPresenter, routing each Either outcome
 * to one of the presenter's consumers.
 */
package unnamed

import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

class OrderResultLambda(val owner: LimitOrderPresenter) : Function1<Either<ErrorResponse, OrderResponse>, Unit> {
    override fun invoke(eh: Either<ErrorResponse, OrderResponse>) {
        // Success passes the order, converted by orderType, to orderPlaces. Failure maps the
        // error onto inputErrors.
        when (eh) {
            is Either.Right<*> -> {
                // The casts rely on Right holding an OrderResponse and Left an ErrorResponse; any
                // other subtype matches neither branch and does nothing.
                val order = eh.rightValue as OrderResponse
                owner.orderPlaces().accept(owner.orderType.withData(order))
            }
            is Either.Left<*> -> {
                val error = eh.leftValue as ErrorResponse
                owner.inputErrors().accept(Option.fromNullable(error.error))
            }
        }
    }
}
