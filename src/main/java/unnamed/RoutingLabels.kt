/*
 * Maps each RoutingOption to a string resource id. The when has no else branch, so adding an
 * option will not compile until that option gets a label.
 */
package unnamed

import androidx.annotation.StringRes
import com.evrofen.android.R
import com.evrofen.android.client.model.RoutingOption

/**
 * The label an order form shows for a routing option. The order presenters read the label back:
 * the speed label stands for SPEED, any other text for PRICE.
 */
object RoutingLabels {
    @StringRes
    fun labelRes(option: RoutingOption): Int = when (option) {
        RoutingOption.SPEED -> R.string.routing_option_speed
        RoutingOption.PRICE -> R.string.routing_option_price
    }
}
