/*
 * Fills a staking row in a list. The adapter's item at the bound position supplies a
 * StakingTransaction whose amount, token symbol and start and end timestamps fill five text views.
 * Items whose data is not a StakingTransaction leave the views unchanged.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.evrofen.android.R
import com.evrofen.android.client.model.StakingTransaction
import java.math.BigDecimal
import java.util.Locale

class StakingViewHolder(
    itemView: View,
    private val adapter: ItemsAdapter
) : BaseViewHolder(itemView) {

    init {
        // The safe call means a layout without the unstake view gets no listener. Otherwise the
        // listener receives this holder and 1.
        itemView.findViewById<View>(R.id.unstake)?.setOnClickListener(ViewClickListener(this, 1))
    }

    @SuppressLint("SetTextI18n")
    override fun bind(position: Int) {
        val staking = adapter.getItem(position).data as? StakingTransaction
        staking?.let {
            itemView.findViewById<TextView>(R.id.amountTextView).text =
                CurrencyFormatter.formatAmount(
                    staking.amount ?: BigDecimal.ZERO, staking.token.symbol.uppercase(
                        Locale.ROOT))
            itemView.findViewById<TextView>(R.id.startDateTextView).text =
                staking.stakeStart?.let { DateFormats.formatDate(it) }
            itemView.findViewById<TextView>(R.id.startHourTextView).text =
                staking.stakeStart?.let { DateFormats.formatTime(it) }
            itemView.findViewById<TextView>(R.id.endDateTextView).text =
                staking.stakeEnd?.let { DateFormats.formatDate(it) }
            itemView.findViewById<TextView>(R.id.endHourTextView).text =
                staking.stakeEnd?.let { DateFormats.formatTime(it) }
        }
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
