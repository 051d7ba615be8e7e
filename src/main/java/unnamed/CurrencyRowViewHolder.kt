package unnamed

import com.evrofen.android.databinding.ViewHolderCurrencyRowBinding

/**
 * A single position's row header of the open-positions table; keeps the row's binding.
 */
class CurrencyRowViewHolder(val binding: ViewHolderCurrencyRowBinding) : BindingViewHolder(binding.root)
