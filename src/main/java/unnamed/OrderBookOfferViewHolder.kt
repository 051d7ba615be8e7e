/*
 * Fills one order book row from the adapter's item at the bound position with the exchange,
 * formatted price and formatted size. Price and size are green for bids and red for asks. A
 * highlighted offer shows a highlight view that fades out once.
 */
package unnamed

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewHolderOrderBookOfferBinding

class OrderBookOfferViewHolder(
    itemView: View,
    private val adapter: OrderBookAdapter
) : BaseViewHolder(itemView) {

    /**
     * Created on first access, so the view is bound only when the holder is first bound.
     */
    private val binding by lazy {
        ViewHolderOrderBookOfferBinding.bind(itemView)
    }
    /**
     * Colours are resolved once per holder rather than on every bind.
     */
    private val redColor: Int = ContextCompat.getColor(itemView.context, R.color.red_text)
    private val greenColor: Int = ContextCompat.getColor(itemView.context, R.color.green_primary)

    /**
     * Fades from opaque to transparent over 1000 ms, and fillAfter keeps the highlight invisible
     * after the fade instead of snapping back.
     */
    private val blinkAnimation = AlphaAnimation(1f, 0f).apply {
        duration = 1000
        fillAfter = true
        interpolator = AccelerateDecelerateInterpolator()
    }

    override fun bind(position: Int) {
        val item =
            adapter.getItem(position).item as? OrderBookOfferItem ?: return
        val offer = item.offer
        binding.marketTextView.text = offer.exchange
        binding.priceTextView.text = CurrencyFormatter.formatAmount(offer.price)
        binding.sizeTextView.text = CurrencyFormatter.formatAmount(offer.quantity)
        val color = when (item.side) {
            OrderBookOfferItem.Side.BID -> greenColor
            OrderBookOfferItem.Side.ASK -> redColor
        }
        binding.sizeTextView.setTextColor(color)
        binding.priceTextView.setTextColor(color)
        binding.highlightView.run {
            visibility = if (item.highlighted) View.VISIBLE else View.GONE
            if (item.highlighted) {
                startAnimation(blinkAnimation)
            } else {
                // Clears a fade that is still running on a recycled holder.
                clearAnimation()
            }
        }
    }
}
