/*
 * Pairs the event's action with whether the amount on the chosen side is positive and within that
 * side's trade limit.
 */
package unnamed

import java.math.BigDecimal

object SellLimitCheck :
    (PurchaseEvent<AmountSide, ActionCallback, BigDecimal, BigDecimal>, Amount) -> Pair<ActionCallback, Boolean> {
    override fun invoke(
        event: PurchaseEvent<AmountSide, ActionCallback, BigDecimal, BigDecimal>,
        tradeLimits: Amount
    ): Pair<ActionCallback, Boolean> {
        val (role, action, baseAmount, quoteAmount) = event
        return action to
            if (role === AmountSide.BASE) {
                // Uses compareTo, so scale is ignored: 1.0 <= 1.00 is true, while 0 or a negative
                // amount is false.
                baseAmount.signum() > 0 && baseAmount <= tradeLimits.base
            } else {
                quoteAmount.signum() > 0 && quoteAmount <= tradeLimits.quote
            }
    }
}
