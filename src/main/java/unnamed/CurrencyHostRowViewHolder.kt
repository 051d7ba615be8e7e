/*
 * Row holder whose views are reached through the generated binding.
 */
package unnamed

import com.evrofen.android.databinding.ViewHolderCurrencyHostRowBinding

class CurrencyHostRowViewHolder(val binding: ViewHolderCurrencyHostRowBinding) : BindingViewHolder(binding.root)
