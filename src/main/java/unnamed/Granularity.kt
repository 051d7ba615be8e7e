/*
 * Lists the chart's candle sizes. byLabel looks one up by its spinner text, so "1h" gives HOUR_1
 * with 3,600 seconds, and an unknown label gives null.
 */
package unnamed

/**
 * Candle width of the price chart: [token] is the label of the granularity spinner, [seconds]
 * the candle period sent to the chart server.
 */
enum class Granularity(val token: String, val seconds: Long) {
    MINUTE_1("1m", 60),
    MINUTE_5("5m", 300),
    MINUTE_15("15m", 900),
    HOUR_1("1h", 3_600),
    HOUR_6("6h", 21_600),
    DAY_1("1d", 86_400);

    companion object {
        val byLabel: Map<String, Granularity> = values().associateBy { it.token }
    }
}
