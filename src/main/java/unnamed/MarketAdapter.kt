package unnamed

import android.view.View
import com.evrofen.android.R

class MarketAdapter : BaseAdapter<List<MarketItem>>() {
    val converter: MarketConverter = MarketConverter()

    override fun createConverter(): Converter<List<MarketItem>> {
        return converter
    }

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder {
        // Only the market layout gets a MarketViewHolder; other view types get a plain
        // BaseViewHolder.
        return if (viewType == R.layout.view_holder_market) MarketViewHolder(itemView, this) else BaseViewHolder(
            itemView
        )
    }
}
