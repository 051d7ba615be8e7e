package unnamed

import com.evrofen.android.databinding.ViewHolderColumHeaderHistoryStakingBinding

/**
 * A column header of the staking-history table; keeps the header's binding.
 */
class ColumnHeaderHistoryStakingViewHolder(val binding: ViewHolderColumHeaderHistoryStakingBinding) : BindingViewHolder(binding.root)
