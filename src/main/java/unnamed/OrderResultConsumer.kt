/*
 * Routes an order outcome: a success is mapped through the presenter's orderType and pushed to
 * orderPlaces, while a failure's error becomes a message pushed to inputErrors.
 */
package unnamed

import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

class OrderResultConsumer(private val presenter: HareOrderPresenter) : (Either<OrderResponse, ErrorResponse>) -> Unit {
    override fun invoke(eh: Either<OrderResponse, ErrorResponse>) {
        when(eh) {
            is Either.Success -> {
                presenter.orderPlaces().accept(presenter.orderType.mapResponse(eh.value))
            }
            is Either.Failure -> presenter.inputErrors().accept(eh.value.error.toErrorMessage())
        }
    }
}
