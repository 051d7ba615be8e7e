/*
 * A list row that shows one wire instruction's label and value, looked up from the adapter by
 * position. A click on the copy icon goes to a ClickDispatcher built with this holder and 1.
 */
package unnamed

import android.view.View
import com.evrofen.android.databinding.ViewHolderWireInstructionBinding

class WireInstructionViewHolder(
    itemView: View,
    val adapter: WireInstructionAdapter
) : BaseViewHolder(itemView) {

    private val binding: ViewHolderWireInstructionBinding by lazy {
        ViewHolderWireInstructionBinding.bind(itemView)
    }

    init {
        binding.copyImageView.setOnClickListener(ClickDispatcher(this, 1))
    }

    override fun bind(position: Int) {
        val item = adapter.getItem(position)
        // Items of any other type leave the row's text unchanged, so a recycled row keeps its
        // previous text.
        val instruction = item as? WireInstructionItem

        instruction?.let {
            binding.labelTextView.text = it.label
            binding.valueTextView.text = it.value
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
