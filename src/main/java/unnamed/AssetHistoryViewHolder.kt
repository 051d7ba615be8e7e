/*
 * Fills one asset-history row from the adapter item at a position, and does nothing for items that
 * are not AssetHistoryItem. The view binding is created from itemView on the first bind and then
 * reused.
 */
package unnamed

import android.view.View
import com.evrofen.android.client.model.StakeTransactionStatus
import com.evrofen.android.client.model.StakingTransactionType
import com.evrofen.android.databinding.ViewHolderAssetHistoryBinding
import java.math.BigDecimal

internal class AssetHistoryViewHolder(
    itemView: View,

    adapter: ListItemAdapter,
) : BaseViewHolder(itemView) {

    private val adapter = adapter
    private val binding by lazy { ViewHolderAssetHistoryBinding.bind(itemView) }

    override fun bind(position: Int) {
        val item = adapter.getItem(position).value
        if (item !is AssetHistoryItem) return
        with(binding) {
            currencyImageView.loadCurrencyIcon(item.transaction.token.symbol)

            // The REWARD type wins over any status, so a reward whose status is STAKING still
            // shows "Reward". Any other status shows its own status text with "To Staking Wallet".
            val (typeTransaction, toWallet) = when {
                item.transaction.type == StakingTransactionType.REWARD -> "Reward" to "${item.transaction.token} Wallet"
                item.transaction.status == StakeTransactionStatus.UNSTAKED -> "Unstake" to "To Staking Wallet"
                item.transaction.status == StakeTransactionStatus.STAKING -> "Stake" to "To Staking Wallet"
                else -> item.transaction.status.status to "To Staking Wallet"
            }
            typeTransactionTextView.text = typeTransaction
            toWalletTextView.text = toWallet
            // A null amount is shown as zero.
            amountTextView.text = CurrencyFormatter.formatAmount(
                amount = item.transaction.amount ?: BigDecimal.ZERO,
                currency = item.transaction.token.symbol.uppercase(),
            )
            fiatTextView.text = CurrencyFormatter.formatNumber(item.fiatAmount, true)
        }
    }
}
