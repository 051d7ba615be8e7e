/*
 * RecyclerView adapter that swaps its whole list on each submit. Every row uses one layout, and
 * each holder gets the adapter so it can look up its own item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evrofen.android.R
import androidx.recyclerview.widget.RecyclerView

/**
 * One side of the order book: a row per offer, drawn by [OrderBookOfferViewHolder].
 */
class OrderBookAdapter : RecyclerView.Adapter<OrderBookOfferViewHolder>() {

    private var items: List<AdapterItem> = emptyList()

    fun submit(offers: List<OrderBookOfferItem>) {
        items = offers.map { AdapterItem(R.layout.view_holder_order_book_offer, it, true) }
        // The list is replaced wholesale with no diff, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): AdapterItem = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderBookOfferViewHolder =
        OrderBookOfferViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_order_book_offer, parent, false),
            this
        )

    /**
     * The holder fetches its item through getItem, so binding needs only the position.
     */
    override fun onBindViewHolder(holder: OrderBookOfferViewHolder, position: Int) = holder.bind(position)
}
