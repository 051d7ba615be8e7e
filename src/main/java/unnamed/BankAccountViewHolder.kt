/*
 * Renders one bank account row: bind looks up the adapter's item at a position and shows it, and
 * the select button reports the holder's current position to the adapter's selection listener.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.evrofen.android.client.response.BankAccount
import com.evrofen.android.databinding.ViewHolderBankAccountBinding

class BankAccountViewHolder(itemView: View, val adapter: BankAccountAdapter) : BaseViewHolder(itemView) {

  private val binding: ViewHolderBankAccountBinding by lazy {
    ViewHolderBankAccountBinding.bind(itemView)
  }

  init {
    binding.selectButton.setOnClickListener(::onSelected)
  }

  @SuppressLint("SetTextI18n")
  override fun bind(position: Int) {
    val item = adapter.getItem(position).item
    // Items that are not a BankAccount are skipped, so the row keeps whatever text it showed
    // before.
    val account = item as? BankAccount
    account?.apply {
      binding.accountText.text = "$name **$mask"
    }
  }

  private fun onSelected(v: View?) {
    adapter.onItemSelected?.onBankSelected(getAdapterPosition())
  }

  companion object {
    public const val VIEW_TYPE = 0
  }
}
