/*
 * View holder that exposes the balance column header binding.
 */
package unnamed

import com.evrofen.android.databinding.ViewHolderColumnHeaderBalanceBinding

class BalanceHeaderViewHolder(val binding: ViewHolderColumnHeaderBalanceBinding) : BindingViewHolder(binding.root)
