/*
 * A RecyclerView adapter that shows label and value rows. Each row's copy icon pushes that row's
 * bound item into one PublishSubject. setItems swaps the whole list and forces a full rebind.
 * Subscribers read taps from itemClicks, a hidden view of the subject, while clickEvent hands out
 * the subject itself, so code holding it can also emit.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewHolderWireInstructionBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The wire deposit instruction rows; a tap on a row's copy icon gives that row.
 */
class WireInstructionAdapter : RecyclerView.Adapter<WireInstructionAdapter.Holder>() {

    /**
     * PublishSubject replays nothing, so a tap made while no one is subscribed is lost.
     */
    private val clicks: PublishSubject<WireInstructionItem> = PublishSubject.create()

    /**
     * hide() stops subscribers from casting back to the subject and calling onNext.
     */
    val itemClicks: Observable<WireInstructionItem> = clicks.hide()

    /** Where a row's copy tap goes (itemClicks hands it on). */
    val clickEvent: PublishSubject<WireInstructionItem> get() = clicks

    /**
     * Starts empty, so getItemCount is 0 until setItems is called. The list is only ever replaced,
     * never edited in place.
     */
    private var items: List<WireInstructionItem> = emptyList()

    fun setItems(items: List<WireInstructionItem>) {
        this.items = items
        // There is no diff, so every visible row is rebound on each call.
        notifyDataSetChanged()
    }

    /**
     * A position outside the current list throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): WireInstructionItem = items[position]

    override fun getItemCount() = items.size

    /**
     * Inflates with attachToRoot set to false, which leaves it to RecyclerView to add the row
     * view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ViewHolderWireInstructionBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_wire_instruction, parent, false)
        ))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.labelTextView.text = item.label
        holder.binding.valueTextView.text = item.value
        // The listener captures this item and is replaced at every bind, so a recycled holder
        // always reports the row it currently shows.
        holder.binding.copyImageView.setOnClickListener { clicks.onNext(item) }
    }

    class Holder(val binding: ViewHolderWireInstructionBinding) : RecyclerView.ViewHolder(binding.root)
}
