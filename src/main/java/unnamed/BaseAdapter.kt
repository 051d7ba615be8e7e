/*
 * Subclasses supply a converter and a holder factory. setItems converts the data and redraws every
 * row, and each bind looks its row up again through getItem.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter whose rows come from a ListConverter: each AdapterItem's layout id is its
 * view type, inflated and handed to createViewHolder; holders bind by position.
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Created on first use, so createConverter runs once, at the first setItems.
     */
    private val listConverter: ListConverter<T> by lazy { createConverter() }

    private var items: List<AdapterItem> = emptyList()

    abstract fun createConverter(): ListConverter<T>

    abstract fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: T) {
        // Anything the converter returns that is not an AdapterItem is dropped.
        items = listConverter.convert(data).filterIsInstance<AdapterItem>()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): AdapterItem = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate it directly; rows
     * that share a layout share their holders.
     */
    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createViewHolder(viewType, LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }
}
