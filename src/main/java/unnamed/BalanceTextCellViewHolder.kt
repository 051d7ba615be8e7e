/*
 * Holds the balance text cell view binding and passes the binding's root view to the base holder.
 */
package unnamed

import com.evrofen.android.databinding.ViewHolderBalanceTextCellBinding

class BalanceTextCellViewHolder(
    val binding: ViewHolderBalanceTextCellBinding
) : BindingViewHolder(binding.root)
