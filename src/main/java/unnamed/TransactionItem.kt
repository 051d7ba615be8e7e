package unnamed

import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.Transaction

/**
 * One row of the transaction history lists, with the currency of the transaction where the
 * caller knows it (the currency details screens).
 */
data class TransactionItem(val transaction: Transaction, val cryptoCurrency: CryptoCurrency? = null)
