/*
 * Answers true for any amount exactly when the held role is BASE.
 */
package unnamed

import java.math.BigDecimal

class BaseTypePredicate(private val type: AssetRole) : (BigDecimal) -> Boolean {
    override fun invoke(amount: BigDecimal): Boolean = type == AssetRole.BASE
}
