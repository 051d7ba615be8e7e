/*
 * Unpacks the amounts and side, builds a market request with null params, and returns
 * TradeManager's Single holding either the server error or the response.
 */
package unnamed

import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single

/**
 * Places the market order for the latest amounts on the chosen side.
 */
class OrderSubmitLambda(private val presenter: MarketOrderPresenter) :
    (AmountAndRole<ChangeSet, OrderSide>) -> Single<Either<ErrorResponse, OrderResponse>> {
    override fun invoke(order: AmountAndRole<ChangeSet, OrderSide>): Single<Either<ErrorResponse, OrderResponse>> {
        val (changes, side) = order
        return presenter.tradeManager.placeOrder(side, OrderRequestBuilder.marketOrder.buildRequest(changes, null))
    }
}
