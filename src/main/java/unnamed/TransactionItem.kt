package unnamed

import com.evrofen.android.client.response.Transaction

/**
 * One row of the transaction history lists.
 */
data class TransactionItem(val transaction: Transaction)
