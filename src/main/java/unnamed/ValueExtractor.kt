package unnamed

import kotlin.jvm.internal.Lambda

object ValueExtractor : Lambda<TransactionItem>(1), Function1<ItemEvent, TransactionItem> {

    override fun invoke(container: ItemEvent): TransactionItem {
        val value = container.payload.item
        // Throws when the item is anything but a TransactionItem; IsHistoryClick lets only those by.
        return value as TransactionItem
    }
}
