/*
 * Used as the combining function over five form streams. It passes the changes and the side
 * through unchanged and turns the two text values into PriceParams.
 */
package unnamed

import com.evrofen.android.client.model.DestinationOption

/**
 * Bundles the limit order to place: the amounts, the side, and the limit price and destination
 * read from the form's text (an empty destination row chooses none). The deposit flag is not used.
 */
internal object BoolStringsToOutputMapper :
    (Boolean, ChangeSet, OrderSide, String, String) -> Triple<ChangeSet, OrderSide, PriceParams> {
    override fun invoke(
        deposit: Boolean,
        changes: ChangeSet,
        side: OrderSide,
        limitPrice: String,
        destination: String
    ): Triple<ChangeSet, OrderSide, PriceParams> {
        // The text is upper-cased first, so its case does not matter. Any other text that matches
        // no DestinationOption name makes valueOf throw IllegalArgumentException.
        val option = if (destination.isEmpty()) null else DestinationOption.valueOf(destination.uppercase())
        return Triple(changes, side, PriceParams(parseDecimalWithScale(2, limitPrice), option))
    }
}
