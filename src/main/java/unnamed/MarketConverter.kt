/*
 * Turns market items into adapter rows, one per item and in the same order, each tied to the
 * market row layout, then passes the list through AdapterItemLists.prepare.
 */
package unnamed

import com.evrofen.android.R

class MarketConverter : ListConverter<List<MarketItem>> {
    override fun convert(data: List<MarketItem>): List<AdapterItem> {
        return AdapterItemLists.prepare(
            ArrayList<AdapterItem>(data.size).apply {
                data.forEach {
                    add(
                        AdapterItem(
                            R.layout.view_holder_market,
                            it,
                            true
                        )
                    )
                }
            }.toMutableList()
        )
    }
}
