/*
 * Routes one order call's result to the host. A success is mapped and pushed to the order results
 * stream. An error's message is turned into an error pushed to the errors stream.
 */
package unnamed

import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

class OrderResultHandler3(val host: OrderContext) : (Either<ErrorResponse, OrderResponse>) -> Unit {
  override fun invoke(result: Either<ErrorResponse, OrderResponse>) {
    when (result) {
      is Either.Right -> {
        val response = result.rightValue
        host.orderResults().accept(host.orderMapper.map(response))
      }
      is Either.Left -> {
        val error = result.leftValue
        host.errors().accept(ErrorMapper.fromMessage(error.error))
      }
    }
  }
}
