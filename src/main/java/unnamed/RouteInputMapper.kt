/*
 * Maps an input triple plus destination and routing strings into a triple of the input, a
 * DestinationOption and a RoutingOption.
 */
package unnamed

import com.evrofen.android.R
import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.model.RoutingOption

class RouteInputMapper(private val owner: HareOrderPresenter) :
    (Triple<*, *, *>, String, String) -> Triple<Triple<*, *, *>, DestinationOption, RoutingOption> {
    override fun invoke(input: Triple<*, *, *>, currentDestination: String, routingOption: String):
            Triple<Triple<*, *, *>, DestinationOption, RoutingOption> {
        // valueOf throws IllegalArgumentException when the upper-cased text names no constant.
        val destination = DestinationOption.valueOf(currentDestination.uppercase())
        // Only an exact match with the localized speed label selects SPEED, and any other text
        // gives PRICE.
        val routingInput = if (routingOption == owner.context.getString(
                R.string.routing_option_speed
            )
        ) {
            RoutingOption.SPEED
        } else {
            RoutingOption.PRICE
        }
        return Triple(input, destination, routingInput)
    }
}
