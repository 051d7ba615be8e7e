/*
 * Renders row items in a RecyclerView with one of three layouts. getItemViewType maps each item's
 * class to a view type constant, onCreateViewHolder inflates the matching binding into a holder,
 * and onBindViewHolder passes the item at that position to the holder's bind. Callers fill items
 * directly, and the adapter never calls a notify method itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chuckerteam.chucker.databinding.ChuckerTransactionItemBodyLineBinding
import com.chuckerteam.chucker.databinding.ChuckerTransactionItemHeadersBinding
import com.chuckerteam.chucker.databinding.ChuckerTransactionItemImageBinding

internal class ItemListAdapter : RecyclerView.Adapter<TransactionViewHolder>() {

    val items = arrayListOf<RowItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only if these three classes cover every
        // RowItem.
        return when (items[position]) {
            is HeaderItem -> TYPE_HEADERS
            is LineItem -> TYPE_BODY_LINE
            is ImageItem -> TYPE_IMAGE
        }
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 or 2 falls through to the image holder.
        return when (viewType) {
            TYPE_HEADERS -> TransactionViewHolder.Headers(
                ChuckerTransactionItemHeadersBinding.inflate(layoutInflater, parent, false)
            )
            TYPE_BODY_LINE -> TransactionViewHolder.Line(
                ChuckerTransactionItemBodyLineBinding.inflate(layoutInflater, parent, false)
            )
            else -> TransactionViewHolder.Image(
                ChuckerTransactionItemImageBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    companion object {
        private const val TYPE_HEADERS = 1
        private const val TYPE_BODY_LINE = 2
        private const val TYPE_IMAGE = 3
    }
}
