package unnamed

import com.evrofen.android.databinding.ViewHolderSettlementHistoryDateBinding

/**
 * A settlement-history date cell; keeps the cell's binding.
 */
class DateRowViewHolder(val binding: ViewHolderSettlementHistoryDateBinding) : BindingViewHolder(binding.root)
