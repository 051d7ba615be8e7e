/*
 * Binds one staking-currency row of StakingCurrencyAdapter, showing its balance, icon, symbol,
 * name, rate range and texts. The details section is expanded and the arrow rotated only when the
 * row's position equals the adapter's selected index.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.evrofen.android.databinding.ViewHolderStakingCurrencyBinding

@SuppressLint("CheckResult")
class StakingCurrencyViewHolder(
    itemView: View,
    val adapter: StakingCurrencyAdapter
) : BaseViewHolder(itemView)
{
    /**
     * Inflated binding is created on first access, so the stake button listener is attached once
     * per holder rather than on every bind.
     */
    val binding by lazy {
        ViewHolderStakingCurrencyBinding.bind(itemView).also {
            it.stakeButton.setOnClickListener(ClickDispatcher4(this, 1))
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun bind(position: Int) {
        // A null item or one that is not a StakingCurrencyItem leaves the views as they were.
        adapter.getItem(position).item?.also {
            if (it !is StakingCurrencyItem) return@also

            val selectedIndex = adapter.selectedIndex.value
            val isSelected = selectedIndex == position

            val stakingCurrency = it.currency
            val currencySymbol = stakingCurrency.currency.symbol.uppercase()

            (binding.balanceAmountTextView).setText(CurrencyFormatter.formatAmount(it.amount, currencySymbol))

            with(binding) {
                currencyImageView.loadCurrencyIcon(stakingCurrency.currency.symbol)
                currencySymbolTextView.text = stakingCurrency.currency.symbol.capitalize()
                currencyNameTextView.text = stakingCurrency.currency.fullName
                // The rate is looked up by the unmodified symbol, and a missing entry shows the
                // fixed fallback range.
                apyTextView.text = StakingRepository.stakingRates.getOrDefault(stakingCurrency.currency.symbol, "7% - 9%")
                detailsLayout.visibility = if (isSelected) View.VISIBLE else View.GONE
                arrowImageView.rotation = if (isSelected) 90f else 0f
                startTextView.text = stakingCurrency.currency.startText
                endTextView.text = stakingCurrency.currency.endText
                durationTextView.text = stakingCurrency.currency.durationText


                // The listener is rebuilt on each bind because the selection state and position it
                // captures change between binds.
                root.setOnClickListener(
                    SelectionClickListener(this@StakingCurrencyViewHolder, isSelected, position)
                )
            }
        }
    }
}
