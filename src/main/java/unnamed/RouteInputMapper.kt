package unnamed

import com.evrofen.android.R
import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.model.RoutingOption

class RouteInputMapper(private val owner: OrderViewModel) :
    (OrderTriple<*, *, *>, String, String) -> OrderTriple<OrderTriple<*, *, *>, DestinationOption, RoutingOption> {
    override fun invoke(input: OrderTriple<*, *, *>, currentDestination: String, routingOption: String):
            OrderTriple<OrderTriple<*, *, *>, DestinationOption, RoutingOption> {
        // Uppercased text must match an enum name exactly, or valueOf throws
        // IllegalArgumentException.
        val destination = DestinationOption.valueOf(currentDestination.uppercase())
        // Only the exact speed label selects SPEED; any other text, including empty, selects
        // PRICE.
        val routingInput = if (routingOption == owner.context.getString(
                R.string.routing_option_speed
            )
        ) {
            RoutingOption.SPEED
        } else {
            RoutingOption.PRICE
        }
        return OrderTriple(input, destination, routingInput)
    }
}
