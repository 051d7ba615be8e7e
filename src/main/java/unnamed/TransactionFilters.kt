package unnamed

/**
 * The filters of the transaction history: the chosen asset symbols, trades only, and deposits and
 * withdrawals only.
 */
data class TransactionFilters(
    val currencies: List<String>,
    val trades: Boolean,
    val transactions: Boolean
)
