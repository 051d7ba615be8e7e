/*
 * Each span carries its label and an ordered list of granularities. For example, ONE_DAY offers
 * five-minute, fifteen-minute and one-hour steps, while ONE_YEAR and YEAR_TO_DATE offer only daily
 * ones.
 */
package unnamed

/**
 * Time span of the price chart, with its selector [title] and the granularities offered for it
 * (the first is selected when the period is chosen).
 */
enum class ChartTimePeriod(val title: String, val granularities: List<Granularity>) {
    ONE_HOUR("1H", listOf(Granularity.MINUTE_1, Granularity.MINUTE_5)),
    ONE_DAY("1D", listOf(Granularity.MINUTE_5, Granularity.MINUTE_15, Granularity.HOUR_1)),
    ONE_WEEK("1W", listOf(Granularity.HOUR_1, Granularity.HOUR_6)),
    ONE_MONTH("1M", listOf(Granularity.HOUR_6, Granularity.DAY_1)),
    ONE_YEAR("1Y", listOf(Granularity.DAY_1)),
    YEAR_TO_DATE("YTD", listOf(Granularity.DAY_1))
}
