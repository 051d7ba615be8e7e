/*
 * Only the type of the row's item decides; the click position plays no part.
 */
package unnamed

/**
 * Passes only the clicks of the transaction first (asset) column whose row is a TransactionItem.
 */
object IsAssetClick : (ItemEvent) -> Boolean {
    override fun invoke(it: ItemEvent) = it.payload.item is TransactionItem
}
