// Stand-in of MPAndroidChart's OnChartValueSelectedListener (no registry serves MPAndroidChart):
// told when a touch selects a value of the chart, or none.
package com.github.mikephil.charting.listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

interface OnChartValueSelectedListener {
    fun onValueSelected(e: Entry, highlight: Highlight)
    fun onNothingSelected()
}
