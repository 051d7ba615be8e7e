/*
 * setBalances sends the list through BalanceItemConverter into BaseAdapter. Each row's view type
 * is its layout, which createViewHolder maps to BalanceItemViewHolder.
 */
package unnamed

import android.view.View
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewHolderBalanceBinding
import io.reactivex.Observable

/**
 * The deposit/withdraw currency list: one view_holder_balance row per BalanceItem; a row tap goes
 * out on balanceClicks.
 */
class BalanceItemAdapter : BaseAdapterHost<List<BalanceItem>>() {

    /**
     * hide() lets callers subscribe to clicks but not push events into the subject.
     */
    val balanceClicks: Observable<ItemEvent> = itemClicks.hide()

    fun setBalances(balances: List<BalanceItem>) = setItems(balances)

    override fun createConverter(): ListConverter<List<BalanceItem>> = BalanceItemConverter

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder =
        if (viewType == R.layout.view_holder_balance) BalanceItemViewHolder(itemView, this) else BaseViewHolder(itemView)

    private object BalanceItemConverter : ListConverter<List<BalanceItem>> {
        override fun convert(data: List<BalanceItem>): List<Any> =
            data.map { AdapterItem(R.layout.view_holder_balance, it, true) }
    }

    /** Shows the currency's name and symbol and the available amount; a tap reports the row. */
    class BalanceItemViewHolder(itemView: View, private val adapter: BalanceItemAdapter) : BaseViewHolder(itemView) {
        private val binding = ViewHolderBalanceBinding.bind(itemView)

        override fun bind(position: Int) {
            val row = adapter.getItem(position)
            // A row that does not hold a BalanceItem keeps whatever it showed before.
            val (balance, cryptoCurrency) = row.item as? BalanceItem ?: return
            // Without crypto details, the name falls back to the currency code in upper case, so
            // usd shows as USD.
            binding.currencyNameTextView.text = cryptoCurrency?.name ?: balance.currency.uppercase()
            binding.currencySymbolTextView.text = balance.currency.uppercase()
            binding.priceTextView.text = CurrencyFormatter.formatAmount(balance.available, balance.currency)
            // The event carries the position from this bind; every setItems rebinds all rows,
            // which keeps that position current.
            itemView.setOnClickListener { adapter.itemClicks.onNext(ItemEvent(position, row)) }
        }
    }
}
