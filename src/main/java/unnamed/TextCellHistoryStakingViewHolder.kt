package unnamed

import com.evrofen.android.databinding.ViewHolderHistoryTextCellHistoryStakingBinding

/**
 * A text cell of the staking-history table; keeps the cell's binding.
 */
class TextCellHistoryStakingViewHolder(val binding: ViewHolderHistoryTextCellHistoryStakingBinding) : BindingViewHolder(binding.root)
