/*
 * Row view for one open order. bind looks up the adapter item at the position and, if it is an
 * OrderItem, fills in the pair, the filled quantity, the amount, a status/type/side/time line and
 * the fill progress. Rows whose item is not an OrderItem keep their previous content.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewHolderOrderOpenBinding
import java.math.BigDecimal

class OrderViewHolder(itemView: View, private val adapter: OrderListAdapter) : BaseViewHolder(itemView) {

    /**
     * The binding is created on the first bind and attaches the more-button listener once, so
     * rebinding does not add more listeners.
     */
    private val binding: ViewHolderOrderOpenBinding by lazy {
        ViewHolderOrderOpenBinding.bind(itemView).apply {
            moreImage.setOnClickListener(OpenOrderClickListener(this@OrderViewHolder))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(position: Int) {
        (adapter.getItem(position).item as? OrderItem)?.let { item ->
            val order = item.order
            // A pair such as "btcusd" becomes "BTC", and that code is also the currency used to
            // format the filled quantity.
            val pair = order.pair.removeSuffix("usd").uppercase()
            binding.currencyPairText.text = "$pair • USD"
            binding.quantityText.run {
                text = CurrencyFormatter.formatAmount(order.filled, pair)
            }

            // compareTo ignores scale, so a zero like 0.00 counts as zero here.
            val curr = when (order.netProceeds.compareTo(BigDecimal.ZERO) != 0) {
                true -> order.netProceeds
                false -> order.filledAmount
            }
            binding.amountText.run {
                text = CurrencyFormatter.formatNumber(curr, true)
            }

            binding.descriptionText.run {
                val date = DateFormats.formatRelativeTime(order.dateUpdated)
                // Turns an upper-case name into a capitalised one, so "ABC" becomes "Abc".
                val status = order.status.name.lowercase().replaceFirstChar(Char::titlecase)
                val side = order.action.name.lowercase().replaceFirstChar(Char::titlecase)
                text = "$status, ${order.type} $side, $date"
            }
            // Instant orders hide both percent views. Other orders always show the percent text
            // and show the bar only below 100, so 40 shows both and 100 shows only the text.
            if (order.instant()) {
                binding.percentBar.isGone = true
                binding.percentText.isGone = true
            } else {
                item.percentage.let { pct ->
                    if (pct != 100) {
                        with(binding.percentBar) {
                            isVisible = true
                            set(pct)
                        }
                    } else {
                        binding.percentBar.isGone = true
                    }
                    binding.percentText.run {
                        isVisible = true
                        text = context.getString(R.string.view_order_percent, pct)
                    }
                }
            }
        }
    }

}
