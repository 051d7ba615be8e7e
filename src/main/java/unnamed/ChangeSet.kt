/*
 * An immutable record of one order-form edit. Several getters are plain aliases of the two amounts
 * and the messages map, and withErrors makes a copy with new messages.
 */
package unnamed

import java.math.BigDecimal

/**
 * One change of an order form: the price it was computed at, the quote (USD) total and the base
 * (crypto) quantity, the pair, the fields the user changed (first = the field typed into) and
 * the error message per field. baseAmount/quoteAmount are the names the form handlers read:
 * baseAmount fills the USD field, quoteAmount the crypto field.
 */
data class ChangeSet(
    val price: BigDecimal,
    val usdAmount: BigDecimal,
    val cryptoAmount: BigDecimal,
    val currencyPair: String,
    val changed: List<AssetRole>,
    val messages: Map<AssetRole, String> = emptyMap()
) {
    val amount: BigDecimal get() = usdAmount
    val quantity: BigDecimal get() = cryptoAmount
    val baseAmount: BigDecimal get() = usdAmount
    val quoteAmount: BigDecimal get() = cryptoAmount
    /**
     * Null when changed is empty, so callers must handle a change set with no typed field.
     */
    val inputAsset: AssetRole? get() = changed.firstOrNull()
    val changedAssets: List<AssetRole> get() = changed
    val errors: Map<AssetRole, String> get() = messages
    val inputs: Map<AssetRole, String> get() = messages

    companion object {
        /**
         * Keeps the price, amounts, pair and changed list, and replaces the whole messages map
         * rather than merging into it.
         */
        fun withErrors(changeSet: ChangeSet, messages: Map<AssetRole, String>): ChangeSet =
            changeSet.copy(messages = messages)
    }
}
