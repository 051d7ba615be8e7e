/*
 * Binds one history row. It reads the item at the adapter position, writes the transaction's
 * action label, followed by the upper-case target currency for most actions, and writes the day
 * formatted by a shared pattern.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.databinding.ViewHolderHistoryFirstColumnBinding
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Locale

/**
 * ViewHolder that displays a transaction's action(s) as text and the transaction date and time.
 */
class HistoryTransactionViewHolder(
    itemView: View,
    val adapter: BaseAdapterHost<List<TransactionItem>>
) :
    BaseViewHolder(itemView) {

    val binding: ViewHolderHistoryFirstColumnBinding by lazy {
        ViewHolderHistoryFirstColumnBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(position: Int) {
        val data = adapter.getItem(position).item
        // Items that are not a TransactionItem leave the views untouched, so a recycled holder
        // keeps the text from its previous binding.
        if (data is TransactionItem) {
            val transaction = data.transaction

            // determine string for transaction action
            val actionRes = transaction.action.actionLabelRes()
            val action = context.getString(actionRes)

            // transaction currency
            val currency = transaction.targetCurrency.uppercase(Locale.ROOT)

            // Buy, sell, deposit, withdraw and transfer show the label, a space and the currency,
            // so a target currency of eth appears as ETH. Charge and credit show only the label,
            // and any other action keeps the old action text.
            when (transaction.action) {
                TransactionAction.BUY, TransactionAction.SELL ->
                    binding.actionTextView.text = "$action $currency"
                TransactionAction.DEPOSIT, TransactionAction.WITHDRAW ->
                    binding.actionTextView.text = "$action $currency"
                TransactionAction.TRANSFER ->
                    binding.actionTextView.text = "$action $currency"
                TransactionAction.CHARGE, TransactionAction.CREDIT ->
                    binding.actionTextView.text = action
                else -> {}
            }

            binding.withdrawDateTextView.text = DATE_FORMATTER.print(transaction.day)
        }
    }

    companion object {

        @JvmField
        val DATE_FORMATTER: DateTimeFormatter =
            DateTimeFormat.forPattern("MM/dd/yyyy\nhh:mm a")
    }
}
