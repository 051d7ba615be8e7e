/*
 * TrailingStopOrderPresenter sends USD as stopAmount and PERCENT as stopPercent.
 */
package unnamed

/**
 * The unit of a trailing stop's trailing amount: a price distance in USD, or a percent of the price.
 */
enum class TrailingAmountUnit {
    USD,
    PERCENT
}
