/*
 * Same test as IsAssetClick: the row's item type decides, not its position.
 */
package unnamed

/**
 * Passes only the clicks of the transaction history list whose row is a TransactionItem.
 */
object IsHistoryClick : (ItemEvent) -> Boolean {
    override fun invoke(it: ItemEvent) = it.payload.item is TransactionItem
}
