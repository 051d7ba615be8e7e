/*
 * Adapter for a checkable currency list. Rows come in through setItems, which Converter.convert
 * can build from plain currencies. Binding reads each row's checked state from selectionMap and
 * installs a listener that writes the new state back to the map, then emits on both subjects.
 * selectionMap is public and mutable, so state set from outside shows on the next bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.R
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.databinding.ViewHolderAssetBinding
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The asset filter list: one checkable row per currency. selectionMap holds the checked state of
 * each currency; a row toggle updates it and emits the new selection on selectedChanges.
 */
class CurrencyFilterAdapter : RecyclerView.Adapter<CurrencyFilterAdapter.ViewHolder>() {

    /**
     * The adapter's own list: setItems clears and refills it rather than keeping the caller's
     * list.
     */
    private val items = mutableListOf<FilterItem<CryptoCurrency>>()

    /**
     * A currency missing from the map counts as unchecked. setItems does not clear the map, so
     * checks stay for equal currencies in a new item list.
     */
    var selectionMap: MutableMap<CryptoCurrency, Boolean> = mutableMapOf()

    /**
     * A new subscriber gets the last emitted selection at once; nothing is emitted before the
     * first toggle.
     */
    val selectedChanges: BehaviorSubject<Set<CryptoCurrency>> = BehaviorSubject.create()

    /**
     * Emits the row whose check box was toggled.
     */
    val itemsChanges: PublishSubject<FilterItem<CryptoCurrency>> = PublishSubject.create()

    val converter = Converter()

    fun setItems(items: List<FilterItem<CryptoCurrency>>) {
        this.items.clear()
        this.items.addAll(items)
        // Full refresh: every visible row rebinds and reads selectionMap again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewHolderAssetBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_asset, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val currency = item.content.value
        holder.binding.currencyNameTextView.text = currency.name
        holder.binding.currencySymbolTextView.text = currency.symbol.uppercase()
        // The old listener is removed first. Otherwise setting isChecked on a recycled holder
        // would fire the previous row's listener and write that row's currency into the map.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.isChecked = selectionMap[currency] == true
        holder.binding.checkBox.setOnCheckedChangeListener { _, checked ->
            selectionMap[currency] = checked
            // Only currencies mapped to true are sent, e.g. {BTC=true, ETH=false} gives {BTC}.
            // toSet makes a separate set, so later toggles leave sets already emitted unchanged.
            selectedChanges.onNext(selectionMap.filterValues { it }.keys.toSet())
            // Sent after the map and selectedChanges are updated, so subscribers here already see
            // the new selection.
            itemsChanges.onNext(item)
        }
    }

    class ViewHolder(val binding: ViewHolderAssetBinding) : RecyclerView.ViewHolder(binding.root)

    class Converter {
        /**
         * One FilterItem per currency, in input order, with no selection state.
         */
        fun convert(currencies: List<CryptoCurrency>): List<FilterItem<CryptoCurrency>> =
            currencies.map { FilterItem(FilterItem.Content(it)) }
    }
}
