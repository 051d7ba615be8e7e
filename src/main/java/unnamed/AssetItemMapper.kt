/*
 * The cast throws ClassCastException for any other payload, so the filter must run before this
 * mapper.
 */
package unnamed

/**
 * The TransactionItem of a click in the transaction list's first (asset) column; IsAssetClick lets
 * only those rows by.
 */
object AssetItemMapper : (ItemEvent) -> TransactionItem {
    override fun invoke(it: ItemEvent) = it.payload.item as TransactionItem
}
