/*
 * Finishes the currency chart activity when the view it listens to is clicked.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.currency.chart.CurrencyChartActivity

class CloseClickListener(
    val activity: CurrencyChartActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
