/*
 * Row holder that fetches its OrderType from the controller by position. Each bind resets every
 * view and listener, because a recycled row still holds the last type's state.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.evrofen.android.R
import com.evrofen.android.app.model.order.OrderType
import com.evrofen.android.databinding.ViewHolderOrderTypeBinding

/**
 * One order type of the picker: its name, description and speed/market/stop pills. A tap on the
 * row picks the type (through the controller's orderTypeSubject); the expand button shows the
 * full description or cuts it back to two lines.
 */
class OrderTypeViewHolder(itemView: View, private val controller: OrderTypeListController) : BaseViewHolder(itemView) {

    private val binding = ViewHolderOrderTypeBinding.bind(itemView)

    override fun bind(position: Int) {
        // A row whose item is not an OrderType is left as it was.
        val type = controller.getItem(position).item as? OrderType ?: return
        // TRAILING_STOP becomes Trailing Stop: split on underscores, lowercase each part, then
        // capitalize its first letter.
        binding.titleText.text = type.algorithm.name.split('_').joinToString(" ") { it.lowercase().replaceFirstChar(Char::titlecase) }
        binding.descriptionText.text = context.getText(type.description)
        binding.descriptionText.maxLines = 2
        binding.expandButton.text = context.getText(R.string.activity_order_type_label_more)
        binding.speedPill.isVisible = type.speed
        binding.marketPill.isVisible = type.market
        binding.stopPill.isVisible = type.stop
        binding.expandButton.setOnClickListener {
            // The current line limit stores the expand state: exactly 2 means collapsed, so the
            // tap expands, and any other value collapses back to 2.
            val expand = binding.descriptionText.maxLines == 2
            binding.descriptionText.maxLines = if (expand) Int.MAX_VALUE else 2
            binding.expandButton.text = context.getText(if (expand) R.string.activity_order_type_label_less else R.string.activity_order_type_label_more)
        }
        // Captures the type bound now; a later bind installs a new listener.
        itemView.setOnClickListener { controller.orderTypeSubject.onNext(type) }
    }
}
