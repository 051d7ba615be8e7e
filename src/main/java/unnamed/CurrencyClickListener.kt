/*
 * Click listener for one currency chip. The target is cast to FilterCurrencyView, so it must be
 * one, or the first click throws; the chip's currency is applied to that view, then emitted on its
 * selectedCurrency.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.home.FilterCurrencyView

/**
 * Tap on a quote-currency chip: highlights it and reports the currency as the selected filter.
 */
class CurrencyClickListener(private val kind: Int, private val target: Any, private val currency: String) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as FilterCurrencyView).run {
            setDefaultCurrency(currency)
            selectedCurrency.onNext(currency)
        }
    }
}
