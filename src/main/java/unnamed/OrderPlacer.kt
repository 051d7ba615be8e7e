/*
 * Unpacks the amounts, side and limit params, builds the request with the limit-order builder, and
 * returns TradeManager's Single, whose Either holds the server error or the order response.
 */
package unnamed

import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

/**
 * Places the limit order on its side.
 */
class OrderPlacer(private val presenter: LimitOrderPresenter) :
    (Triple<ChangeSet, OrderSide, PriceParams>) -> Single<Either<ErrorResponse, OrderResponse>> {
    override fun invoke(order: Triple<ChangeSet, OrderSide, PriceParams>): Single<Either<ErrorResponse, OrderResponse>> {
        val (changes, side, params) = order
        return presenter.tradeManager.placeOrder(side, OrderRequestBuilder.limitOrder.buildRequest(changes, params))
    }
}
