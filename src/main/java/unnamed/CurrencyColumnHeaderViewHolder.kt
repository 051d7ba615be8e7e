/*
 * Gives a currency column header row access to its view binding.
 */
package unnamed

import com.evrofen.android.databinding.ViewHolderCurrencyColumnHeaderBinding

class CurrencyColumnHeaderViewHolder(val binding: ViewHolderCurrencyColumnHeaderBinding) :
  BindingViewHolder(binding.root)
