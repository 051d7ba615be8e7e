/*
 * Order matters: the text goes first in AmountAndRole and the side second.
 */
package unnamed

/**
 * Pairs the typed text with the side it was typed for.
 */
internal object SideAmountCombiner : (String, OrderSide) -> AmountAndRole<String, OrderSide> {
    override fun invoke(text: String, side: OrderSide) = AmountAndRole(text, side)
}
