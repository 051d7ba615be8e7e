/*
 * Row holder for destination instructions. It loads the more/less labels once and builds its
 * binding lazily through BindingInitializer, which also wires the clicks. bind fills the title and
 * description from the adapter item at that position and marks the selected row.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.evrofen.android.R
import com.evrofen.android.app.model.order.DestinationInstruction
import com.evrofen.android.databinding.ViewHolderOrderInstructionBinding

@SuppressLint("CheckResult")
class InstructionViewHolder(
    itemView: View,
    val adapter: DestinationInstructionAdapter
) : BaseViewHolder(itemView) {
    val moreLabel: CharSequence = itemView.context.getText(
        R.string.activity_order_type_label_more
    )
    val lessLabel: CharSequence = itemView.context.getText(
        R.string.activity_order_type_label_less
    )

    /**
     * The initializer runs only on the first access to binding, so the click subscriptions are
     * made once per holder, not on every bind.
     */
    val binding: ViewHolderOrderInstructionBinding by lazy(BindingInitializer(itemView, this))

    override fun bind(position: Int) {
        val data = adapter.getItem(position).item

        // Items of any other type leave the views showing whatever an earlier bind set.
        if (data is DestinationInstruction) {
            binding.titleTextView.text = data.destination.name
            binding.descriptionTextView.text = data.description

            // If selectedPosition is 2, row 2 shows the highlight at full alpha and row 3 is
            // hidden at alpha 0.6. A null selectedPosition highlights no row.
            if (adapter.selectedPosition != null && position == adapter.selectedPosition) {
                binding.highlightView.visibility = View.VISIBLE
                binding.layout.alpha = 1f
            } else {
                binding.highlightView.visibility = View.INVISIBLE
                binding.layout.alpha = 0.6f
            }
        }
    }

    companion object
}
