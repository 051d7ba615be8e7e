/*
 * On each toggle, records the checked state for that row's currency in the adapter's map and
 * pushes the full set of checked currencies to selectionSubject.
 */
package unnamed

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.client.response.CryptoCurrency

/**
 * Listener for currency toggle state changes.
 */
class CurrencyToggleListener(val holder: CurrencyViewHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // A holder that is not bound to a position ignores the change.
        val position = holder.getAdapterPosition().takeIf { it != RecyclerView.NO_POSITION } ?: return
        val adapter = holder.adapter
        // A row whose data is not a CryptoCurrency is ignored.
        val item = adapter.getItem(position).data as? CryptoCurrency ?: return
        adapter.selectedCurrencies[item] = isChecked
        // Every toggle emits the whole checked set, not just the currency that changed.
        val selected = adapter.selectedCurrencies
            .filterValues { it }
            .keys
        adapter.selectionSubject.onNext(selected)
    }
}
