package unnamed

import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * A chart ready to show: its data, optional y bounds (null: the data's own range) and the axis
 * label formatters.
 */
data class ChartPayload<T>(
    val type: ChartType,
    val chartData: T,
    val minValue: Float? = null,
    val maxValue: Float? = null,
    val xFormatter: IAxisValueFormatter? = null,
    val yFormatter: IAxisValueFormatter? = null
)
