// Stand-in of MPAndroidChart's IAxisValueFormatter (no registry serves MPAndroidChart): turns an
// axis value into its label.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase?): String
}
