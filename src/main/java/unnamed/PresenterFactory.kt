/*
 * A generic factory contract in which P is the presenter type; the polar bear Factory, for one,
 * fixes P to OrderEntryPresenter.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderView

/**
 * Builds the presenter of one order-sheet form for the sheet's opening state, the navigator and
 * the sheet view.
 */
interface PresenterFactory<P> {
    fun create(state: ChartAction.ShowOrderBottomSheet, navigator: ActivityNavigator, parent: OrderView): P
}
