// Stand-in of MPAndroidChart's chart components (AxisBase, XAxis, YAxis, Legend, Description;
// no registry serves MPAndroidChart): the settings the app gives them, read when drawing.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.IAxisValueFormatter

open class ComponentBase {
    var isEnabled: Boolean = true
    /**
     * This defaults to white, while MPAndroidChart's components start with black text.
     */
    var textColor: Int = Color.WHITE
    var textSize: Float = 10f
}

class Description : ComponentBase()

open class AxisBase : ComponentBase() {
    var axisMaximum: Float = Float.NaN
    var axisMinimum: Float = Float.NaN
    var axisMinLabels: Int = 2
    var axisMaxLabels: Int = 6
    var isGranularityEnabled: Boolean = false
    var valueFormatter: IAxisValueFormatter? = null
    var drawGridLines: Boolean = true
        private set
    var drawAxisLine: Boolean = true
        private set

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        drawAxisLine = enabled
    }

    /**
     * This, setDrawZeroLine, setAvoidFirstLastClipping and setDrawInside ignore their arguments;
     * MPAndroidChart acts on each of them.
     */
    fun setCenterAxisLabels(enabled: Boolean) {}

    /** The label of [value]: the formatter's, or the number itself. */
    fun label(value: Float): String = valueFormatter?.getFormattedValue(value, this) ?: value.toString()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position: XAxisPosition = XAxisPosition.TOP

    fun setAvoidFirstLastClipping(enabled: Boolean) {}
}

class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    var labelPosition: YAxisLabelPosition = YAxisLabelPosition.OUTSIDE_CHART
        private set

    fun setDrawZeroLine(enabled: Boolean) {}

    fun setPosition(position: YAxisLabelPosition) {
        labelPosition = position
    }
}

class Legend : ComponentBase() {
    enum class LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    enum class LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    enum class LegendOrientation { HORIZONTAL, VERTICAL }

    var isWordWrapEnabled: Boolean = false
    var verticalAlignment: LegendVerticalAlignment = LegendVerticalAlignment.BOTTOM
    var horizontalAlignment: LegendHorizontalAlignment = LegendHorizontalAlignment.LEFT
    var orientation: LegendOrientation = LegendOrientation.HORIZONTAL

    fun setDrawInside(enabled: Boolean) {}
}
