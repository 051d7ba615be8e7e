package unnamed

import com.evrofen.android.databinding.ViewHolderCryptoCellBinding

/**
 * The balance table's currency cell (icon, symbol and name); keeps the cell's binding.
 */
class CryptoCellViewHolder(val binding: ViewHolderCryptoCellBinding) : BindingViewHolder(binding.root)
