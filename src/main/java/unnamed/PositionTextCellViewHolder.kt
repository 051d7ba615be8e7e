/*
 * A view holder that exposes the cell's binding for its text and lets the adapter set the whole
 * cell's background.
 */
package unnamed

import com.evrofen.android.databinding.ViewHolderPositionTextCellBinding

/**
 * A cell of the open-positions table; keeps the cell's binding and colours its background.
 */
class PositionTextCellViewHolder(val binding: ViewHolderPositionTextCellBinding) : BindingViewHolder(binding.root) {

    /**
     * Expects a resolved colour int, not a resource id.
     */
    fun setBackgroundColor(color: Int) {
        itemView.setBackgroundColor(color)
    }
}
