// Stand-in of MPAndroidChart's data sets (LineDataSet, BarDataSet, CandleDataSet; no registry
// serves MPAndroidChart): a labelled list of entries and the drawing settings the app sets.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.components.YAxis

abstract class DataSet<T : Entry>(val values: List<T>, val label: String) {
    var color: Int = Color.WHITE
    var axisDependency: YAxis.AxisDependency = YAxis.AxisDependency.LEFT
    var valueTextSize: Float = 10f
    var valueTextColor: Int = Color.WHITE
    var drawValues: Boolean = true
        private set

    open val yMax: Float get() = values.maxOfOrNull { it.y } ?: 0f
    open val yMin: Float get() = values.minOfOrNull { it.y } ?: 0f
    val xMax: Float get() = values.maxOfOrNull { it.x } ?: 0f
    val xMin: Float get() = values.minOfOrNull { it.x } ?: 0f

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun setDrawIcons(enabled: Boolean) {}
}

class LineDataSet(values: List<Entry>, label: String) : DataSet<Entry>(values, label) {
    var lineWidth: Float = 1f
    var fillColor: Int = Color.WHITE
    var fillAlpha: Int = 85
    var drawFilled: Boolean = false
        private set
    var drawCircles: Boolean = true
        private set
    var dashed: Boolean = false
        private set

    fun setDrawCircles(enabled: Boolean) {
        drawCircles = enabled
    }

    fun setDrawFilled(enabled: Boolean) {
        drawFilled = enabled
    }

    fun setDrawHighlightIndicators(enabled: Boolean) {}

    /**
     * This only records that the line is dashed and drops the lengths and phase. The chart draws
     * every line solid and never draws circles or fill, while MPAndroidChart does.
     */
    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashed = true
    }
}

class BarDataSet(values: List<BarEntry>, label: String) : DataSet<BarEntry>(values, label)

class CandleDataSet(values: List<CandleEntry>, label: String) : DataSet<CandleEntry>(values, label) {
    var shadowColorSameAsCandle: Boolean = false
    var shadowWidth: Float = 1f
    var barSpace: Float = 0.1f
    var decreasingColor: Int = Color.RED
    var decreasingPaintStyle: Paint.Style = Paint.Style.FILL
    var increasingColor: Int = Color.GREEN
    var increasingPaintStyle: Paint.Style = Paint.Style.STROKE
    var neutralColor: Int = Color.GRAY

    override val yMax: Float get() = values.maxOfOrNull { it.high } ?: 0f
    override val yMin: Float get() = values.minOfOrNull { it.low } ?: 0f
}
