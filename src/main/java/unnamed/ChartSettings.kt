package unnamed

/**
 * Colours of the charts: the price line and volume bars, rising and falling candles, and the buy
 * and sell sides of the depth chart.
 */
data class ChartSettings(
    val lineColor: Int,
    val volumeColor: Int,
    val selectedColor: Int,
    val increasingColor: Int,
    val decreasingColor: Int,
    val buyColor: Int,
    val sellColor: Int,
)
