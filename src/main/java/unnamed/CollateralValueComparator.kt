/*
 * Orders wallet items by collateral value: the collateral wallet balance times the ticker price,
 * where a missing ticker counts as a price of zero.
 */
package unnamed

import java.math.BigDecimal
import kotlin.comparisons.compareValues

class CollateralValueComparator<T> : Comparator<WalletItem> {
    override fun compare(left: WalletItem, right: WalletItem): Int {
        val leftValue: BigDecimal =
            left.balance.collateralWallet.multiply(
                left.ticker?.price() ?: BigDecimal.ZERO
            )
        val rightValue: BigDecimal =
            right.balance.collateralWallet.multiply(
                right.ticker?.price() ?: BigDecimal.ZERO
            )
        // compareValues uses BigDecimal.compareTo, so values that differ only in scale, such as
        // 1.0 and 1.00, tie.
        return compareValues(leftValue, rightValue)
    }
}
