/*
 * Orders wallet items by holding value, which is available balance times ticker price, largest
 * first; a missing ticker counts as zero price.
 */
package unnamed

import java.math.BigDecimal

class HoldingValueComparator : Comparator<WalletItem> {

    override fun compare(a: WalletItem, b: WalletItem): Int {
        val aHoldingValue: BigDecimal = a.balance.available.multiply(a.ticker?.price() ?: BigDecimal.ZERO)
        val bHoldingValue: BigDecimal = b.balance.available.multiply(b.ticker?.price() ?: BigDecimal.ZERO)
        return compareValues(bHoldingValue, aHoldingValue)
    }
}
