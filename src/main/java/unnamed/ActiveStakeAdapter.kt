/*
 * RecyclerView adapter over a replaceable list of stakes; it binds each stake to text views and
 * forwards unstake taps through a PublishSubject. The unstakeable flag is fixed at construction
 * and picks one layout for every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R
import com.evrofen.android.client.model.StakingTransaction
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The active stakes of one token: amount, start and end. Rows of a token that can be unstaked
 * carry an unstake button, whose taps give the row's stake.
 */
class ActiveStakeAdapter(private val unstakeable: Boolean) : RecyclerView.Adapter<ActiveStakeAdapter.Holder>() {

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before anyone subscribes
     * are lost.
     */
    val unstakeClicks: PublishSubject<StakingTransaction> = PublishSubject.create()

    private var stakes: List<StakingTransaction> = emptyList()

    fun submitList(stakes: List<StakingTransaction>) {
        this.stakes = stakes
        // The whole list is redrawn, because no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = stakes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (unstakeable) R.layout.view_holder_active_stake_unstakeable else R.layout.view_holder_active_stake
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val stake = stakes[position]
        // A null amount is shown as zero in the token's symbol.
        holder.text(R.id.amountTextView, CurrencyFormatter.formatAmount(stake.amount ?: BigDecimal.ZERO, stake.token.symbol))
        holder.text(R.id.startDateTextView, format(stake.stakeStart, DATE))
        holder.text(R.id.startHourTextView, format(stake.stakeStart, HOUR))
        holder.text(R.id.endDateTextView, format(stake.stakeEnd, DATE))
        holder.text(R.id.endHourTextView, format(stake.stakeEnd, HOUR))
        // Only rows whose layout has an unstake view get a listener; the view is looked up again
        // on every bind.
        holder.itemView.findViewById<View>(R.id.unstake)?.setOnClickListener { unstakeClicks.onNext(stake) }
    }

    /**
     * A null time becomes an empty string; the two patterns give month/day/four-digit year and a
     * 24-hour hour:minute.
     */
    private fun format(time: DateTime?, pattern: String) =
        time?.let { DateTimeFormat.forPattern(pattern).print(it) }.orEmpty()

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun text(id: Int, value: String) {
            // A text view that is missing from the layout is skipped silently.
            itemView.findViewById<TextView>(id)?.text = value
        }
    }

    private companion object {
        const val DATE = "MM/dd/yyyy"
        const val HOUR = "HH:mm"
    }
}
