package unnamed

import kotlin.jvm.internal.Lambda

object ValueExtractor : Lambda<Any?>(1), Function1<ItemContainer, Any?> {

    override fun invoke(container: ItemContainer): Any? {
        val value = container.slot.value
        // Yields null when the slot holds anything but a TransactionItem.
        return value as? TransactionItem
    }
}
