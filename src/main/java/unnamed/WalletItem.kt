/*
 * Groups a balance with its cryptocurrency and a ticker, which may be null.
 */
package unnamed

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.Ticker

data class WalletItem(
        val balance: Balance,
        val currency: CryptoCurrency,
        val ticker: Ticker?
)
