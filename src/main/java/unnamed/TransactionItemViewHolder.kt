/*
 * Fills one row of the transaction list: an icon and a label picked by the action, a line naming
 * the wallet or address involved, the amount in the target currency, and the net proceeds. Its
 * data is fetched from the adapter by position on each bind. Data of any type other than
 * TransactionItem is skipped, so the recycled views keep what they showed before. The icon is
 * chosen by a when expression with no else branch, so every action value must map to a drawable or
 * the code does not compile.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.evrofen.android.R
import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.databinding.ViewHolderTransactionBinding

/**
 * Labels are joined from a string resource and an uppercased currency code, hence the lint
 * suppression.
 */
@SuppressLint("SetTextI18n")
class TransactionItemViewHolder(itemView: View, private val adapter: TransactionAdapter) : BaseViewHolder(itemView) {

    /**
     * Bound on first use instead of in the constructor; the first bind() call creates it.
     */
    private val binding by lazy { ViewHolderTransactionBinding.bind(itemView) }

    override fun bind(position: Int) {
        (adapter.getItem(position).item as? TransactionItem)?.also { data ->
            val transaction = data.transaction
            val action = transaction.action
            binding.actionImageView.setImageResource(
                when (action) {
                    TransactionAction.WITHDRAW -> R.drawable.ic_history_sent
                    TransactionAction.DEPOSIT -> R.drawable.ic_history_received
                    // TRANSFER shares the sell icon.
                    TransactionAction.SELL, TransactionAction.TRANSFER -> R.drawable.ic_history_sell
                    TransactionAction.BUY -> R.drawable.ic_history_buy
                    TransactionAction.CHARGE -> R.drawable.ic_history_charge
                    TransactionAction.CREDIT -> R.drawable.ic_history_credit
                }
            )
            // actionLabelRes maps the action to a string resource, and the label is looked up in
            // the current context on each bind.
            val actionLabel = context.getString(action.actionLabelRes())
            // Both currency codes are shown uppercased, whatever case the transaction holds.
            val currencyName = transaction.currency.uppercase()
            // The target code appears in the label, the amount and most wallet lines; the source
            // code fills only the using-wallet phrase.
            val targetCurrencyName = transaction.targetCurrency.uppercase()

            // Charge and credit show the bare label; every other action appends the target
            // currency. Sell, buy and transfer name the source currency's wallet, the rest the
            // target's.
            when (action) {
                // Withdraw names the address the funds are sent to and deposit names the wallet
                // that receives them, both in the target currency.
                TransactionAction.WITHDRAW -> {
                    binding.actionTextView.text = "$actionLabel $targetCurrencyName"
                    binding.addressTextView.text =
                        context.getString(R.string.activity_currency_details_send_to_address, targetCurrencyName)
                }
                TransactionAction.DEPOSIT -> {
                    binding.actionTextView.text = "$actionLabel $targetCurrencyName"
                    binding.addressTextView.text =
                        context.getString(
                            R.string.activity_currency_details_receive_to_wallet,
                            targetCurrencyName
                        )
                }
                // For example, a sell with currency "usd" and targetCurrency "btc" shows its label
                // plus " BTC" and the wallet phrase filled with "USD".
                TransactionAction.SELL -> {
                    binding.actionTextView.text = "$actionLabel $targetCurrencyName"
                    binding.addressTextView.text =
                        context.getString(
                            R.string.activity_currency_details_using_currency_wallet,
                            currencyName
                        )
                }
                TransactionAction.BUY -> {
                    binding.actionTextView.text = "$actionLabel $targetCurrencyName"
                    binding.addressTextView.text =
                        context.getString(
                            R.string.activity_currency_details_using_currency_wallet,
                            currencyName
                        )
                }
                TransactionAction.CHARGE -> {
                    binding.actionTextView.text = actionLabel
                    binding.addressTextView.text =
                        context.getString(R.string.activity_currency_details_currency_wallet, targetCurrencyName)
                }
                TransactionAction.CREDIT -> {
                    binding.actionTextView.text = actionLabel
                    binding.addressTextView.text =
                        context.getString(R.string.activity_currency_details_currency_wallet, targetCurrencyName)
                }
                // Transfer is built exactly like sell and buy; only the resource label from
                // actionLabelRes differs.
                TransactionAction.TRANSFER -> {
                    binding.actionTextView.text = "$actionLabel $targetCurrencyName"
                    binding.addressTextView.text =
                        context.getString(
                            R.string.activity_currency_details_using_currency_wallet,
                            currencyName
                        )
                }
                else -> {
                }
            }
            // The amount is always shown in the target currency, whichever action applies.
            binding.amountTextView.text = CurrencyFormatter.formatAmount(transaction.amount, targetCurrencyName)
            // Net proceeds are formatted with no currency argument, unlike the amount above, which
            // is labelled with the target code.
            binding.amountDollarTextView.text = CurrencyFormatter.formatNumber(transaction.netProceeds, true)
        }
    }
}
