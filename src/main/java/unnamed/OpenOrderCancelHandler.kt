/*
 * On a Right result, removes this order's stored open order request and emits the order as an
 * OpenOrder with 100. Left results are ignored.
 */
package unnamed

import com.evrofen.android.client.response.Order

class OpenOrderCancelHandler(private val owner: OrderTradeService,
                             private val order: Order) : (Either<*, *>) -> Unit {

  override fun invoke(result: Either<*, *>) {
    if (result.isRight) {
      owner.sharedPreferencesRepository.remove("open_order_request::${order.id}")
      owner.orderResponseSubject.accept(Either.Right(OpenOrder(order, 100)))
    }
  }

}
