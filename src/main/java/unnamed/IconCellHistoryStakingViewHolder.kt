/*
 * Keeps the generated view binding and hands its root view to BindingViewHolder.
 */
package unnamed

import com.evrofen.android.databinding.ViewHolderIconCellHistoryStakingBinding

class IconCellHistoryStakingViewHolder internal constructor(val binding: ViewHolderIconCellHistoryStakingBinding) :
    BindingViewHolder(binding.root)
