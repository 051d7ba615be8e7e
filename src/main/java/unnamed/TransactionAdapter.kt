/*
 * Adapter host whose single TransactionConverter turns a transaction list into rows. It creates a
 * TransactionItemViewHolder for the transaction layout and a plain BaseViewHolder for any other
 * view type.
 */
package unnamed

import android.view.View
import com.evrofen.android.R

class TransactionAdapter: BaseAdapterHost<List<TransactionItem>>() {

    private val converter = TransactionConverter()

    override fun createConverter(): ListConverter<List<TransactionItem>> = converter

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder {
        val createDefaultViewHolder = { BaseViewHolder(itemView) }
        val createTransactionHolder = { TransactionItemViewHolder(itemView, this) }
        // View types are layout resource ids, as set by the converter.
        return when (viewType) {
            R.layout.view_holder_transaction -> createTransactionHolder()
            else -> createDefaultViewHolder()
        }
    }

}
