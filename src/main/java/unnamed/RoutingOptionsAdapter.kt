/*
 * submit replaces the whole list and redraws every row. selectedIndex is read only while rows are
 * being bound, so changing it shows nothing until the rows are bound again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.app.model.order.RoutingInstruction
import com.evrofen.android.databinding.ViewHolderRoutingOptionBinding
import io.reactivex.subjects.PublishSubject

/**
 * The routing options list: each row shows the option and its description; the selected row is
 * highlighted. A row tap is emitted with its position on [clickSubject].
 */
class RoutingOptionsAdapter : RecyclerView.Adapter<RoutingOptionsAdapter.ViewHolder>() {

    /**
     * A PublishSubject, so taps that happen before anyone subscribes are lost and are never
     * replayed.
     */
    val clickSubject: PublishSubject<IndexedItem<RoutingInstruction>> = PublishSubject.create()

    /**
     * Null highlights no row; an index past the end of the list does the same.
     */
    var selectedIndex: Int? = null

    private var items: List<RoutingInstruction> = emptyList()

    /**
     * The given list is kept by reference and is not copied.
     */
    fun submit(options: List<RoutingInstruction>) {
        items = options
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewHolderRoutingOptionBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = items[position]
        holder.binding.apply {
            titleText.text = option.optimizer.name
            descriptionText.text = option.description
            val selected = position == selectedIndex
            highlightView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            // The highlight is set INVISIBLE, not GONE, so it keeps its space; unselected rows are
            // dimmed to 60% opacity.
            contentLayout.alpha = if (selected) 1f else 0.6f
            // The position is read at tap time from bindingAdapterPosition, but the option is the
            // one captured at bind. The position can be NO_POSITION if the row has left the
            // adapter.
            root.setOnClickListener { clickSubject.onNext(IndexedItem(holder.bindingAdapterPosition, option)) }
        }
    }

    class ViewHolder(val binding: ViewHolderRoutingOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
