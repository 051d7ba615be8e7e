/*
 * A closed set of cell kinds, so a when over a BalanceCell needs no else branch. A PriceCell may
 * have no ticker.
 */
package unnamed

import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.Ticker

/**
 * One cell of the wallet table: the asset, its price, or an amount with its fiat value.
 */
sealed class BalanceCell {
    data class IconCell(val currency: CryptoCurrency) : BalanceCell()
    data class PriceCell(val ticker: Ticker?) : BalanceCell()
    data class TextBalanceCell(val amount: String, val fiatAmount: String) : BalanceCell()
}
