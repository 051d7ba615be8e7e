/*
 * Fixes a BigDecimal's scale with half-even rounding: at scale 2, 2.345 becomes 2.34 and 2.355
 * becomes 2.36.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

object DecimalMath {
    /**
     * The value at the given scale (half-even), so divisions by it keep that many decimals.
     */
    fun withScale(scale: Int, value: BigDecimal): BigDecimal = value.setScale(scale, RoundingMode.HALF_EVEN)
}
