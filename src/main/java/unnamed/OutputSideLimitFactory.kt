/*
 * Packs the change set and order side with the limit text parsed to a BigDecimal, discarding the
 * Boolean flag.
 */
package unnamed

import java.math.BigDecimal

internal object OutputSideLimitFactory : (Boolean, ChangeSet, OrderSide, String) -> Triple<ChangeSet, OrderSide, BigDecimal> {

    override fun invoke(flag: Boolean, changeSet: ChangeSet, side: OrderSide, limit: String): Triple<ChangeSet, OrderSide, BigDecimal> {
        return Triple(changeSet, side, parseDecimalWithScale(2, limit))
    }
}
