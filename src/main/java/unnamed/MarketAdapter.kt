package unnamed

import android.view.View
import com.evrofen.android.R

class MarketAdapter : BaseAdapterHost<List<MarketItem>>() {
    val converter: MarketConverter = MarketConverter()

    override fun createConverter(): ListConverter<List<MarketItem>> {
        return converter
    }

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder {
        // Only the market layout gets a MarketViewHolder; other view types get a plain
        // BaseViewHolder.
        return if (viewType == R.layout.view_holder_market) MarketViewHolder(itemView, this) else BaseViewHolder(
            itemView
        )
    }

    /** The market rows as shown, in order (every row of this adapter is a market). */
    private fun markets(): List<MarketItem> = (0 until itemCount).mapNotNull { getItem(it).item as? MarketItem }

    /** The first row the matcher accepts, with its position; null when there is none. */
    fun find(matcher: (AdapterItem) -> Boolean): Pair<Int, AdapterItem>? =
        (0 until itemCount).firstOrNull { matcher(getItem(it)) }?.let { it to getItem(it) }

    /** Replaces the row at position; the other rows keep their order. */
    fun update(position: Int, row: AdapterItem) {
        val market = row.item as? MarketItem ?: return
        setItems(markets().mapIndexed { index, item -> if (index == position) market else item })
    }

    fun sortByMarket(direction: SortDirection) = sortBy(direction, compareBy({ it.marketPair.base }, { it.marketPair.quote }))

    fun sortByPrice(direction: SortDirection) = sortBy(direction, compareBy { it.price })

    fun sortByVolume(direction: SortDirection) = sortBy(direction, compareBy { it.volumeInUsd })

    /** NONE leaves the rows as they are. */
    private fun sortBy(direction: SortDirection, comparator: Comparator<MarketItem>) {
        when (direction) {
            SortDirection.ASCENDING -> setItems(markets().sortedWith(comparator))
            SortDirection.DESCENDING -> setItems(markets().sortedWith(comparator.reversed()))
            SortDirection.NONE -> Unit
        }
    }
}
