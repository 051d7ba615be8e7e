/*
 * Adapter for transaction history rows. Its converter gives every transaction the first-column
 * layout, and view holders are chosen by layout id: that layout gets a transaction holder bound to
 * this adapter, and any other layout gets a plain BaseViewHolder.
 */
package unnamed

import android.view.View
import com.evrofen.android.R

internal class HistoryColumnAdapter : BaseAdapterHost<List<TransactionItem>>() {
    override fun createConverter(): ListConverter<List<TransactionItem>> = HistoryItemConverter()

    override fun createViewHolder(layoutId: Int, itemView: View): BaseViewHolder {
        // The adapter is passed to the transaction holder so the holder can reach it.
        return if (layoutId == R.layout.view_holder_history_first_column) {
            HistoryTransactionViewHolder(itemView, this)
        } else {
            BaseViewHolder(itemView)
        }
    }

    /**
     * Appends a further page of transactions after the rows shown.
     */
    fun update(transactions: List<TransactionItem>) =
        setItems((0 until itemCount).map { getItem(it).item as TransactionItem } + transactions)
}
