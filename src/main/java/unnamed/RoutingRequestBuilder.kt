/*
 * Combines the input order with a parsed destination option and a routing option into a new
 * OrderTriple.
 */
package unnamed

import com.evrofen.android.R
import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.model.RoutingOption

class RoutingRequestBuilder(
    val owner: FeatureViewModel,
) : Function3<OrderTriple<*>, String, String, OrderTriple<*>> {
    override fun invoke(
        input: OrderTriple<*>,
        destination: String,
        optimizer: String,
    ): OrderTriple<*> =
        OrderTriple(
            input,
            destination.uppercase().let(DestinationOption::valueOf),
            when (optimizer) {
                // Only the localized speed label gives SPEED; any other text gives PRICE.
                owner.context.getString(R.string.routing_option_speed) -> RoutingOption.SPEED
                else -> RoutingOption.PRICE
            },
        )
}
