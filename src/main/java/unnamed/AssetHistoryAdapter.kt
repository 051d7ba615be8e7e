/*
 * Holds a list of AssetHistoryItem and shows each item as one view_holder_asset_history row.
 * submitList replaces the whole list and redraws every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R
import java.math.BigDecimal

/**
 * The staking history of one token: type, amount and its dollar value at the current price.
 */
class AssetHistoryAdapter : RecyclerView.Adapter<AssetHistoryAdapter.Holder>() {

    private var items: List<AssetHistoryItem> = emptyList()

    fun submitList(items: List<AssetHistoryItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_asset_history, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val transaction = item.transaction
        // The type's enum name is lower-cased and then given a capital first letter, so STAKE
        // reads as Stake.
        holder.text(R.id.typeTransaction, transaction.type.name.lowercase().replaceFirstChar { it.uppercase() })
        // A missing amount is shown as zero, in the token's symbol.
        holder.text(R.id.amountTextView, CurrencyFormatter.formatAmount(transaction.amount ?: BigDecimal.ZERO, transaction.token.symbol))
        holder.text(R.id.fiatTextView, CurrencyFormatter.formatNumber(item.fiatAmount, true))
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun text(id: Int, value: String) {
            // The view is looked up on every bind; if the layout has no view with that id, the
            // value is skipped rather than causing a failure.
            itemView.findViewById<TextView>(id)?.text = value
        }
    }
}
