/*
 * A view holder for the price cell whose three text colours are looked up once, when the holder is
 * built.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewHolderPriceCellBinding

/**
 * The balance table's price cell (price and 24h change); keeps the cell's binding and the text
 * colours of a rising, falling and unchanged price.
 */
class PriceCellViewHolder(val binding: ViewHolderPriceCellBinding) : BindingViewHolder(binding.root) {

    /**
     * Resolving the colours from the item view's context at construction means binding a row only
     * picks one of them, with no lookup.
     */
    val positiveColor: Int = ContextCompat.getColor(itemView.context, R.color.green_primary)

    val negativeColor: Int = ContextCompat.getColor(itemView.context, R.color.red_text)

    val defaultColor: Int = ContextCompat.getColor(itemView.context, R.color.white)
}
