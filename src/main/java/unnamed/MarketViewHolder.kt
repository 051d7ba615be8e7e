/*
 * Shows one MarketItem per row of the home list. The binding is created on first use, and the
 * click listener is set once along with it. The listener reads the holder's current position at
 * click time, so rebinding never leaves it pointing at an old row.
 */
package unnamed

import android.view.View
import com.evrofen.android.databinding.ViewHolderMarketBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * A market row of the home list: the pair, its price with the change since the open, and the
 * traded volume with its USD value. A tap goes out on the adapter's itemClicks.
 */
class MarketViewHolder(itemView: View, private val adapter: MarketAdapter) : BaseViewHolder(itemView) {

    private val binding by lazy {
        ViewHolderMarketBinding.bind(itemView).also {
            it.root.setOnClickListener {
                val position = bindingAdapterPosition
                // RecyclerView reports NO_POSITION while a row is being removed or is not yet laid
                // out; a click at that moment is ignored.
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    adapter.itemClicks.onNext(ItemEvent(position, adapter.getItem(position)))
                }
            }
        }
    }

    override fun bind(position: Int) {
        // A non-market item leaves the row's views as they were last bound.
        val item = adapter.getItem(position).item as? MarketItem ?: return
        val pair = item.marketPair
        val quote = pair.quote.uppercase(Locale.ROOT)
        binding.currencySymbolTextView.text = pair.base.uppercase(Locale.ROOT) + "/" + quote
        binding.priceTextView.text = CurrencyFormatter.formatAmount(item.price, quote)
        // A market without an open price shows no change.
        val change = if (item.openPrice.signum() == 0) 0.0 else
            (item.price - item.openPrice).divide(item.openPrice, 8, RoundingMode.HALF_UP).toDouble()
        binding.percentTextView.text = PercentFormatter.formatPercent(change)
        binding.volumeTextView.text = CurrencyFormatter.formatAmount(item.volume, pair.base)
        binding.volumePriceTextView.text = CurrencyFormatter.formatNumber(item.volumeInUsd, true)
    }
}
