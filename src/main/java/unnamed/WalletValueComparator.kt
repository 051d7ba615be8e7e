/*
 * Compares wallets by trading balance times ticker price, treating a missing ticker as price zero.
 */
package unnamed

import java.math.BigDecimal

// Orders wallets by descending trading value.
class WalletValueComparator<T> : Comparator<WalletItem> {
    override fun compare(left: WalletItem, right: WalletItem): Int {
        val tradingWallet = right.balance.tradingWallet
        val ticker = right.ticker
        val currentA = tradingWallet.multiply(ticker?.price() ?: BigDecimal.ZERO)
        val tradingWalletB = left.balance.tradingWallet
        val tickerB = left.ticker
        val currentB = tradingWalletB.multiply(tickerB?.price() ?: BigDecimal.ZERO)
        // Right is compared against left. For example, left 2×10=20 and right 1×5=5 gives
        // compareValues(5, 20) < 0, so left sorts first.
        return compareValues(currentA, currentB)
    }
}
