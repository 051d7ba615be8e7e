/*
 * Sorts wallet items by balance times ticker price, largest first, with a missing ticker counted
 * as a price of one.
 */
package unnamed

import java.math.BigDecimal

class BalanceComparator<T> : Comparator<WalletItem> {
    override fun compare(o1: WalletItem, o2: WalletItem) =
        value(o2).compareTo(value(o1))

    private fun value(data: WalletItem): BigDecimal {
        val price = data.ticker?.price() ?: BigDecimal.ONE
        return data.balance.balance.multiply(price)
    }
}
