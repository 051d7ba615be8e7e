/*
 * Wraps each transaction, in order, in an AdapterItem with the history first-column layout and the
 * flag true, then applies toAdapterItems.
 */
package unnamed

import com.evrofen.android.R

internal class HistoryItemConverter : ListConverter<List<TransactionItem>> {
    override fun convert(data: List<TransactionItem>): List<AdapterItem> {
        return data.map {
            AdapterItem(R.layout.view_holder_history_first_column, it, true)
        }.toMutableList().toAdapterItems()
    }
}
