package unnamed

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency

/**
 * A row of the deposit/withdraw currency list: the user's balance of a currency and, for crypto,
 * the currency's details.
 */
data class BalanceItem(val balance: Balance, val cryptoCurrency: CryptoCurrency?)
