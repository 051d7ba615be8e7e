/*
 * Routes an order result to the deposit flow presenter's subjects, one subject per outcome.
 */
package unnamed

import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

import kotlin.Unit

class OrderResultHandler2(private val owner: DepositFlowPresenter) : (Either<ErrorResponse, OrderResponse>) -> Unit {

    override fun invoke(result: Either<ErrorResponse, OrderResponse>) {
        return when (result) {
            is Either.Success -> {
                // On success, the response is wrapped with the presenter's current order before
                // publishing.
                owner.orderSubject().accept(owner.order.wrap(result.value))
            }
            is Either.Failure -> {
                // On failure, an event built from the error field is published.
                owner.errorSubject().accept(errorEvent(result.error.error))
            }
        }
    }
}
