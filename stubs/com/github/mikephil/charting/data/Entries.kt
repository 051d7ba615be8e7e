// Stand-in of MPAndroidChart's entries (Entry, BarEntry, CandleEntry; no registry serves
// MPAndroidChart): one value of a chart with the object it came from.
package com.github.mikephil.charting.data

open class Entry @JvmOverloads constructor(var x: Float, var y: Float, var data: Any? = null)

class BarEntry(x: Float, y: Float, data: Any?) : Entry(x, y, data)

class CandleEntry(
    x: Float,
    val high: Float,
    val low: Float,
    val open: Float,
    val close: Float,
    data: Any?
) : Entry(x, (high + low) / 2f, data)
