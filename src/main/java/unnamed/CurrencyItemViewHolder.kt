package unnamed

import com.evrofen.android.databinding.ViewHolderSettlementHistoryCurrencyBinding

/**
 * A settlement-history row header (the settled currency); keeps the row's binding.
 */
class CurrencyItemViewHolder(val binding: ViewHolderSettlementHistoryCurrencyBinding) : BindingViewHolder(binding.root)
