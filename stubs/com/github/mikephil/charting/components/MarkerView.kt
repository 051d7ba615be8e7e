// Stand-in of MPAndroidChart's MarkerView (no registry serves MPAndroidChart): a layout inflated
// into a view that the chart draws beside the highlighted value, after refreshContent filled it.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {

    var chartView: CombinedChart? = null

    init {
        val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
        inflated.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    open fun getOffset(): MPPointF = MPPointF()

    /** Measures and lays the marker out for its new content. */
    open fun refreshContent(e: Entry, highlight: Highlight) {
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /** Draws the marker with its offset at ([posX], [posY]) of the chart. */
    open fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // The offset is used as it is given: near an edge, the marker is not moved back inside the
        // chart, as MPAndroidChart does.
        val offset = getOffset()
        val save = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(save)
    }
}
