package unnamed

import com.evrofen.android.databinding.ViewHolderSettlementHistoryAmountBinding

/**
 * A settlement-history amount cell; keeps the cell's binding.
 */
class AmountRowViewHolder(val binding: ViewHolderSettlementHistoryAmountBinding) : BindingViewHolder(binding.root)
