// Stand-in of MPAndroidChart's CombinedChart (no registry serves MPAndroidChart): a view that
// holds the CombinedData it is given and draws it simply - bars, candles and lines scaled to the
// x range and to the bounds of the axis each data set depends on - with the right axis' labels,
// and the marker at the value a tap highlights. No zoom, drag or animation.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.abs

class CombinedChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * The description and legend only hold their settings: nothing here draws them, while
     * MPAndroidChart draws both when they are enabled.
     */
    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)

    var data: CombinedData? = null
    var marker: MarkerView? = null
    var isHighlightPerDragEnabled = true
    var isHighlightPerTapEnabled = true
    var isDragEnabled = true
    var isScaleYEnabled = true

    private var touchEnabled = true
    private var listener: OnChartValueSelectedListener? = null
    private var highlighted: Pair<Entry, Highlight>? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    /**
     * This, setDrawGridBackground and setVisibleXRangeMaximum ignore their arguments. Borders and
     * the grid background are never drawn, and the visible x range is never limited, so every
     * entry always fits the width. MPAndroidChart draws or limits these as asked.
     */
    fun setDrawBorders(enabled: Boolean) {}
    fun setDrawGridBackground(enabled: Boolean) {}
    fun setScaleEnabled(enabled: Boolean) {}
    fun setPinchZoom(enabled: Boolean) {}
    fun setVisibleXRangeMaximum(maxXRange: Float) {}

    /** Draws at once: the stand-in does not animate. */
    fun animateX(durationMillis: Int) {
        invalidate()
    }

    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) {
        listener = l
    }

    /** Highlights the entry at [highlight], or clears the highlight for null. */
    fun highlightValue(highlight: Highlight?) {
        highlighted = highlight?.let { h ->
            sets().getOrNull(h.dataSetIndex)?.values?.firstOrNull { it.x == h.x }?.let { it to h }
        }
        invalidate()
    }

    private fun sets(): List<DataSet<*>> = data?.allData?.flatMap { it.dataSets }.orEmpty()

    private fun axisOf(set: DataSet<*>) = if (set.axisDependency == YAxis.AxisDependency.LEFT) axisLeft else axisRight

    private fun yBounds(axis: YAxis): Pair<Float, Float> {
        val own = sets().filter { axisOf(it) === axis && it.values.isNotEmpty() }
        val min = if (axis.axisMinimum.isNaN()) own.minOfOrNull { it.yMin } ?: 0f else axis.axisMinimum
        val max = if (axis.axisMaximum.isNaN()) own.maxOfOrNull { it.yMax } ?: 1f else axis.axisMaximum
        return min to if (max > min) max else min + 1f
    }

    private fun xBounds(): Pair<Float, Float> {
        val filled = sets().filter { it.values.isNotEmpty() }
        val min = filled.minOfOrNull { it.xMin } ?: 0f
        val max = filled.maxOfOrNull { it.xMax } ?: 1f
        return min - 0.5f to if (max > min) max + 0.5f else min + 1f
    }

    private fun px(x: Float, bounds: Pair<Float, Float>) =
        (x - bounds.first) / (bounds.second - bounds.first) * width

    private fun py(y: Float, bounds: Pair<Float, Float>) =
        height - (y - bounds.first) / (bounds.second - bounds.first) * height

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val chartData = data ?: return
        val xs = xBounds()
        val step = width / (xs.second - xs.first)
        chartData.barData.dataSets.forEach { set ->
            val ys = yBounds(axisOf(set))
            paint.style = Paint.Style.FILL
            paint.color = set.color
            set.values.forEach {
                val x = px(it.x, xs)
                canvas.drawRect(x - step * 0.4f, py(it.y, ys), x + step * 0.4f, height.toFloat(), paint)
            }
        }
        chartData.candleData?.dataSets?.forEach { set ->
            set as CandleDataSet
            val ys = yBounds(axisOf(set))
            set.values.forEach {
                val x = px(it.x, xs)
                paint.color = when {
                    it.close > it.open -> set.increasingColor
                    it.close < it.open -> set.decreasingColor
                    else -> set.neutralColor
                }
                paint.style = if (it.close > it.open) set.increasingPaintStyle else set.decreasingPaintStyle
                paint.strokeWidth = set.shadowWidth
                canvas.drawLine(x, py(it.high, ys), x, py(it.low, ys), paint)
                val half = step * (1f - set.barSpace * 2) / 2
                canvas.drawRect(x - half, py(maxOf(it.open, it.close), ys), x + half, py(minOf(it.open, it.close), ys), paint)
            }
        }
        chartData.lineData?.dataSets?.forEach { set ->
            set as LineDataSet
            val ys = yBounds(axisOf(set))
            val path = Path()
            set.values.sortedBy { it.x }.forEachIndexed { i, e ->
                if (i == 0) path.moveTo(px(e.x, xs), py(e.y, ys)) else path.lineTo(px(e.x, xs), py(e.y, ys))
            }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = set.lineWidth
            paint.color = set.color
            canvas.drawPath(path, paint)
        }
        // Only the right axis gets labels, and just two of them: its top and bottom bounds. The
        // left axis and the x axis get no labels, axis line or grid here, unlike MPAndroidChart.
        if (axisRight.isEnabled) {
            val ys = yBounds(axisRight)
            paint.style = Paint.Style.FILL
            paint.color = axisRight.textColor
            paint.textSize = axisRight.textSize * resources.displayMetrics.scaledDensity
            canvas.drawText(axisRight.label(ys.second), 4f, paint.textSize, paint)
            canvas.drawText(axisRight.label(ys.first), 4f, height - 4f, paint)
        }
        highlighted?.let { (entry, h) ->
            val set = sets().getOrNull(h.dataSetIndex) ?: return@let
            marker?.draw(canvas, px(entry.x, xs), py(entry.y, yBounds(axisOf(set))))
        }
    }

    /** A tap highlights the entry nearest to it along x and tells the listener. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled || !isHighlightPerTapEnabled) return false
        if (event.action != MotionEvent.ACTION_UP) return true
        val xs = xBounds()
        val nearest = sets().withIndex()
            .flatMap { (index, set) -> set.values.map { index to it } }
            .minByOrNull { (_, e) -> abs(px(e.x, xs) - event.x) }
        if (nearest == null) {
            listener?.onNothingSelected()
            return true
        }
        val (index, entry) = nearest
        val highlight = Highlight(entry.x, entry.y, index)
        marker?.refreshContent(entry, highlight)
        highlighted = entry to highlight
        listener?.onValueSelected(entry, highlight) ?: invalidate()
        return true
    }
}
