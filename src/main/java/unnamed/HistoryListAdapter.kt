/*
 * Feeds transaction rows to the shared adapter base. The converter turns each list into
 * history-row items, and createViewHolder builds the matching holder for each row.
 */
package unnamed

import android.view.View
import com.evrofen.android.R
import com.evrofen.android.client.response.User

/**
 * The transaction history list: one history row per TransactionItem, in order; the signed-in user
 * decides how pending statuses read. Row clicks go out on itemClicks.
 */
class HistoryListAdapter : BaseAdapterHost<List<TransactionItem>>() {

    /**
     * Starts as null and stays so until a caller assigns it.
     */
    var user: User? = null

    override fun createConverter(): ListConverter<List<TransactionItem>> = HistoryRowConverter

    /**
     * Only the history layout gets a TransactionHistoryViewHolder, which is given this adapter;
     * any other view type falls back to a plain BaseViewHolder.
     */
    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder =
        if (viewType == R.layout.view_holder_history) TransactionHistoryViewHolder(itemView, this) else BaseViewHolder(itemView)

    /**
     * Appends a further page of transactions after the rows shown.
     */
    fun update(transactions: List<TransactionItem>) =
        setItems((0 until itemCount).map { getItem(it).item as TransactionItem } + transactions)

    /**
     * Each transaction becomes one item with the history layout as its view type, and the third
     * argument is always true.
     */
    private object HistoryRowConverter : ListConverter<List<TransactionItem>> {
        override fun convert(data: List<TransactionItem>): List<Any> =
            data.map { AdapterItem(R.layout.view_holder_history, it, true) }
    }
}
