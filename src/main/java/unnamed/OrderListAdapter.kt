/*
 * Rows live in a Section the adapter owns: addItems appends with a range notice, and submitItems
 * replaces everything. Order-layout holders receive the adapter so their buttons can publish on
 * itemActionClicks, while row taps are wired here at bind time.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R
import io.reactivex.subjects.PublishSubject

/**
 * The chart screen's order lists (fills and open orders): one view_holder_order_open row per
 * OrderItem, kept in one section. A row tap goes out on itemClicks, a tap on a row's "more" button
 * on itemActionClicks.
 */
class OrderListAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * A PublishSubject, so taps made while nothing is subscribed are lost.
     */
    val itemClicks: PublishSubject<AdapterItem> = PublishSubject.create()

    val itemActionClicks: PublishSubject<OrderItem> = PublishSubject.create()

    val section = Section(this)

    /** The rows; changing itemList directly must be reported to [adapter] by the caller. */
    class Section(val adapter: OrderListAdapter) {
        val itemList: MutableList<AdapterItem> = mutableListOf()

        fun items(): List<AdapterItem> = itemList
    }

    fun getItem(position: Int): AdapterItem = section.itemList[position]

    /** Appends the orders after the rows already shown. */
    fun addItems(orders: List<OrderItem>) {
        // Taken before appending so the notice starts at the old end: 3 rows plus 2 orders
        // notifies positions 3 and 4.
        val start = section.itemList.size
        orders.mapTo(section.itemList) { AdapterItem(R.layout.view_holder_order_open, it, true) }
        notifyItemRangeInserted(start, orders.size)
    }

    /** Replaces all rows with the orders. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(orders: List<OrderItem>) {
        section.itemList.clear()
        orders.mapTo(section.itemList) { AdapterItem(R.layout.view_holder_order_open, it, true) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = section.itemList.size

    /**
     * The layout id doubles as the view type, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Only the order layout gets an OrderViewHolder with this adapter; any other layout id
        // gets a plain BaseViewHolder.
        return if (viewType == R.layout.view_holder_order_open) OrderViewHolder(view, this) else BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
        holder.itemView.setOnClickListener {
            // Read at tap time, so a row that moved after binding still reports its current item.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) itemClicks.onNext(getItem(at))
        }
    }
}
