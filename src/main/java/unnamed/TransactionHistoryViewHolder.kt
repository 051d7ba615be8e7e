/*
 * Writes one transaction into a history row: a description and an extra line chosen by the action,
 * fees and net proceeds formatted by the source currency, a status label mapped from the status
 * code, and the email of whoever added it. The holder looks up its data and the current user
 * through the adapter on every bind, so it keeps no state beyond the lazily created binding. The
 * user matters only for two pending status codes. Fees, net, status and trader text are rewritten
 * on each bind of a TransactionItem, so a recycled row never keeps old values there.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.evrofen.android.R
import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.client.model.VerifyCallStatus
import com.evrofen.android.databinding.ViewHolderHistoryBinding
import java.util.Locale

/**
 * Fills a history row only for TransactionItem data; for any other data type every view is left as
 * it is.
 */
class TransactionHistoryViewHolder(
    itemView: View,
    private val adapter: HistoryListAdapter
) : BaseViewHolder(itemView) {

    /**
     * Bound on first use and reused on every later bind of this holder.
     */
    private val binding by lazy {
        ViewHolderHistoryBinding.bind(itemView)
    }

    /**
     * Suppresses the lint warning for the literal "@ " prefix added to the price.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(position: Int) {
        // The row wrapper is fetched by position each time, so the holder sees the adapter's data
        // as it stands at bind time.
        val item = adapter.getItem(position).item

        if (item is TransactionItem) {
            val transaction = item.transaction
            // May be null; it is read on every bind, so a user change shows up as rows are bound
            // again.
            val user = adapter.user
            val action = transaction.action
            // Locale.ROOT keeps the "USD" comparisons below the same on every device locale.
            val itemCurrency = transaction.targetCurrency.toUpperCase(Locale.ROOT)
            // The source currency picks the fee and net formats below; the target currency labels
            // the description amount.
            val currency = transaction.currency.toUpperCase(Locale.ROOT)
            // Running inside context lets getString resolve the wallet and address phrases
            // directly.
            with(context) {
                // Actions not listed here leave both description views unchanged.
                when (action) {
                    TransactionAction.BUY,
                    TransactionAction.SELL -> {
                        // Buy and sell show the traded amount in the target currency, with the
                        // unit price after the at sign on the extra line.
                        binding.descriptionTextView.text =
                            CurrencyFormatter.formatAmount(transaction.amount, itemCurrency)
                        binding.descriptionExtraTextView.text =
                            "@ ${CurrencyFormatter.formatNumber(transaction.price, true)}"
                    }
                    // Withdraw, deposit and transfer all show the amount in the target currency;
                    // only the extra-line phrase differs, and transfer reuses the withdraw phrase.
                    TransactionAction.WITHDRAW -> {
                        binding.descriptionTextView.text =
                            CurrencyFormatter.formatAmount(transaction.amount, itemCurrency)
                        binding.descriptionExtraTextView.text =
                            getString(R.string.activity_currency_details_receive_to_wallet, itemCurrency)
                    }
                    TransactionAction.DEPOSIT -> {
                        binding.descriptionTextView.text =
                            CurrencyFormatter.formatAmount(transaction.amount, itemCurrency)
                        binding.descriptionExtraTextView.text =
                            getString(R.string.activity_currency_details_send_to_address, itemCurrency)
                    }
                    TransactionAction.CHARGE -> {
                        // A charge formats its amount with the symbol rather than the target code,
                        // yet its extra line still names the target currency's wallet.
                        binding.descriptionTextView.text =
                            CurrencyFormatter.formatWithSymbol(transaction.amount)
                        binding.descriptionExtraTextView.text =
                            getString(R.string.activity_currency_details_currency_wallet, itemCurrency)
                    }
                    TransactionAction.CREDIT -> {
                        // Non-USD credits are converted by netProceeds times exchangeRate, or
                        // times price when the rate is null; for example 2 at price 30000 shows
                        // 60000 with the symbol.
                        if (itemCurrency == "USD") {
                            // The target currency, not the source, decides this branch; USD
                            // credits show net proceeds without conversion.
                            binding.descriptionTextView.text = CurrencyFormatter.formatWithSymbol(transaction.netProceeds)
                        } else {
                            binding.descriptionTextView.text = CurrencyFormatter.formatWithSymbol(transaction.netProceeds.multiply(transaction.exchangeRate ?: transaction.price))
                        }
                        binding.descriptionExtraTextView.text =
                            getString(R.string.activity_currency_details_currency_wallet, itemCurrency)
                    }
                    TransactionAction.TRANSFER -> {
                        binding.descriptionTextView.text =
                            CurrencyFormatter.formatAmount(transaction.amount, itemCurrency)
                        binding.descriptionExtraTextView.text =
                            getString(R.string.activity_currency_details_receive_to_wallet, itemCurrency)
                    }
                    else -> {/* Do Nothing */}
                }

                // Chooses the format by currency, and the non-USD branch labels the amount with
                // currency.
                binding.feesTextView.text = if (currency == "USD") {
                    // Because currency was uppercased, a source stored as "usd" still takes the
                    // symbol branch, while "eth" takes formatAmount with "ETH".
                    CurrencyFormatter.formatWithSymbol(transaction.fees)
                } else {
                    CurrencyFormatter.formatAmount(transaction.fees, currency)
                }
                binding.netAmountTextView.text = if (currency == "USD") {
                    CurrencyFormatter.formatWithSymbol(transaction.netProceeds)
                } else {
                    CurrencyFormatter.formatAmount(transaction.netProceeds, currency)
                }

                // A non-numeric status is shown as-is and any unlisted code reads "PENDING"; every
                // label is then lowercased.
                binding.statusTextView.text = when (transaction.status.toIntOrNull()) {
                    null -> transaction.status
                    // Only these exact codes read done; a nearby code such as 1210 falls to the
                    // else branch and shows pending.
                    1220, 1230, 1200 -> "DONE"
                    10 -> "CANCELED"
                    1150 -> "IN TRANSIT"
                    // A fully qualified user sees "pending"; anyone else sees "pending identity
                    // verification" once the label is lowercased below.
                    1134 -> {
                        // A null user counts as not fully qualified.
                        if (user?.fullyQualified() == true) {
                            "PENDING"
                        } else {
                            "PENDING IDENTITY VERIFICATION"
                        }
                    }
                    // For example, a deposit with code 1130 whose user is REJECTED shows "pending
                    // call verification", while a withdrawal for that same user shows "pending".
                    1130 -> {
                        // The call-verification label appears only for a DEPOSIT whose user is
                        // REJECTED; a null user gets "PENDING".
                        if (transaction.action != TransactionAction.DEPOSIT ||
                            user?.verifyCallStatus != VerifyCallStatus.REJECTED) {
                            "PENDING"
                        } else {
                            "PENDING CALL VERIFICATION"
                        }
                    }
                    else -> {
                        "PENDING"
                    }
                }.toLowerCase(Locale.ROOT)
                // A missing email sets empty text, so a recycled row never shows another trader.
                binding.traderTextView.text =
                    transaction.addedByUserEmail ?: ""
            }
        }
    }
}
