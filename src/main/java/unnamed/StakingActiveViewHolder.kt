/*
 * Binds one active staking row. It fills the amount, icon, symbol, name, fiat value and reward
 * range from the adapter's item at the given position. Taps are reported through the adapter's
 * itemClicks.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.evrofen.android.databinding.ViewHolderStakingActiveBinding
import java.util.Locale

class StakingActiveViewHolder(itemView: View, private val adapter: StakingAdapter) : BaseViewHolder(itemView) {
    /**
     * The binding is created on first access, so the view lookup runs once per holder.
     */
    val binding by lazy { ViewHolderStakingActiveBinding.bind(itemView) }

    @SuppressLint("SetTextI18n")
    override fun bind(position: Int) {
        val activeItem = adapter.getItem(position).item
        if (activeItem is ActiveStakingItem) {
            // A tap reports the row, which opens the stake's detail.
            itemView.setOnClickListener { adapter.itemClicks.onNext(ItemEvent(position, adapter.getItem(position))) }
            // The symbol is upper-cased with Locale.ROOT so that locale rules such as Turkish
            // casing don't change its letters.
            binding.amountCurrencyText.text = CurrencyFormatter.formatAmount(
                activeItem.amount,
                activeItem.token.symbol.uppercase(Locale.ROOT),
                maxDigits = 12
            )
            binding.currencyImage.loadCurrencyIcon(activeItem.token.symbol)
            binding.currencySymbolText.text = activeItem.token.symbol.uppercase(Locale.ROOT)
            binding.currencyNameText.text = activeItem.token.fullName
            binding.fiatText.text = CurrencyFormatter.formatNumber(activeItem.fiatAmount, prefixed = true)
            // Tokens missing from stakingRates show the fixed "7% - 9%" range.
            binding.rewardApyText.text = StakingRepository.stakingRates.getOrDefault(activeItem.token.symbol, "7% - 9%")
        }
    }
}
