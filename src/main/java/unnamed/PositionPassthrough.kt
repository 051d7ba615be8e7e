/*
 * Function object that ignores its Unit argument and returns the BigDecimal unchanged.
 */
package unnamed

import java.math.BigDecimal

object PositionPassthrough: ((Unit, BigDecimal) -> BigDecimal) {
    override fun invoke(unit: Unit, position: BigDecimal): BigDecimal {
        return position
    }
}
