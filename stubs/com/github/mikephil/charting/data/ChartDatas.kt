// Stand-in of MPAndroidChart's chart data (LineData, BarData, CandleData, CombinedData; no
// registry serves MPAndroidChart): the data sets a chart shows, with their joint bounds.
package com.github.mikephil.charting.data

open class ChartData(val dataSets: List<DataSet<*>>) {
    val yMax: Float get() = dataSets.maxOfOrNull { it.yMax } ?: 0f
    val yMin: Float get() = dataSets.minOfOrNull { it.yMin } ?: 0f
    val xMax: Float get() = dataSets.maxOfOrNull { it.xMax } ?: 0f
    val xMin: Float get() = dataSets.minOfOrNull { it.xMin } ?: 0f
    val entryCount: Int get() = dataSets.sumOf { it.values.size }
}

class LineData(vararg sets: LineDataSet) : ChartData(sets.toList())

class BarData(vararg sets: BarDataSet) : ChartData(sets.toList())

class CandleData(vararg sets: CandleDataSet) : ChartData(sets.toList())

/** Holds one data of each kind; each setData fills its own slot. */
class CombinedData {
    var lineData: LineData? = null
        private set
    /**
     * This starts as an empty BarData, so the chart reads it without a null check. MPAndroidChart
     * gives null until setData is called.
     */
    var barData: BarData = BarData()
        private set
    var candleData: CandleData? = null
        private set

    fun setData(data: LineData) {
        lineData = data
    }

    fun setData(data: BarData) {
        barData = data
    }

    fun setData(data: CandleData) {
        candleData = data
    }

    val allData: List<ChartData> get() = listOfNotNull(candleData, barData, lineData)

    val yMax: Float get() = allData.filter { it.entryCount > 0 }.maxOfOrNull { it.yMax } ?: 0f
    val yMin: Float get() = allData.filter { it.entryCount > 0 }.minOfOrNull { it.yMin } ?: 0f
}
