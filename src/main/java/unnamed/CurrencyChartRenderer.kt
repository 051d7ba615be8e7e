/*
 * Contract between the currency chart screen and its presenter: the presenter subscribes to these
 * input streams, and the screen renders ChartAction values as a Renderer. Through DialogHost it
 * can also ask a yes/no question.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import io.reactivex.Observable

/**
 * The currency chart screen as its presenter sees it: the user's taps and picks, and the cancel
 * dialog it asks for (through [DialogHost]).
 */
interface CurrencyChartRenderer : Renderer<ChartAction>, DialogHost {
    /**
     * Each emission is one tap; Unit carries no data.
     */
    val buyClicks: Observable<Unit>
    val sellClicks: Observable<Unit>
    /** true when the fills list is scrolled to its end. */
    val listScrollEvents: Observable<Boolean>
    /**
     * Both streams carry the OrderItem of the row concerned: one for a tap on the row, one for a
     * tap on its more button.
     */
    val orderItemClicks: Observable<OrderItem>
    val orderItemMoreClicks: Observable<OrderItem>
    /** true for the candle chart, false for the line chart. */
    val chartSwitches: Observable<Boolean>
    /** The picked chart's index and name. */
    val selectionClicks: Observable<Pair<Int, String>>
    /**
     * The chosen time period and candle granularity, each emitted when the user picks it.
     */
    val periodChanges: Observable<ChartTimePeriod>
    val granularitySelections: Observable<Granularity>
}
