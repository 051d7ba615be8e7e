/*
 * A click listener bound to one fixed chart period; every tap pushes that period into the
 * selection view's subject.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.currency.chart.view.PeriodSelectionView

/**
 * A tap on a period label selects that period.
 */
internal class PeriodClickListener(
    private val view: PeriodSelectionView,
    private val period: ChartTimePeriod
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Tapping the period that is already selected emits it again.
        view.periodSubject.onNext(period)
    }
}
