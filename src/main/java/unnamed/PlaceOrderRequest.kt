/*
 * Turns the hare form's combined inputs into a placeOrder call: the inner triple holds the change
 * set, side and limit price, and the outer triple adds the destination and routing choices.
 */
package unnamed

import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.model.RoutingOption
import com.evrofen.android.client.response.OrderResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single
import java.math.BigDecimal

/**
 * Places the hare order: the amounts, side and limit price with the chosen destination and
 * routing option.
 */
class PlaceOrderRequest(private val presenter: HareOrderPresenter) :
    (Triple<Triple<*, *, *>, DestinationOption, RoutingOption>) -> Single<Either<ErrorResponse, OrderResponse>> {
    override fun invoke(order: Triple<Triple<*, *, *>, DestinationOption, RoutingOption>): Single<Either<ErrorResponse, OrderResponse>> {
        val (input, destination, routing) = order
        // The inner triple is untyped, so its slots must hold ChangeSet, OrderSide and BigDecimal
        // in that order; anything else fails here with a ClassCastException.
        val changes = input.first as ChangeSet
        val side = input.second as OrderSide
        val price = input.third as BigDecimal
        // The side goes to placeOrder on its own; the request comes from the hare builder, with
        // the price and routing wrapped in PriceParams.
        return presenter.tradeManager.placeOrder(side, OrderRequestBuilder.hareOrder.buildRequest(changes, PriceParams(price, destination, routing)))
    }
}
