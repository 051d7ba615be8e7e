/*
 * A two-value stage flag; INPUT is declared first, so its ordinal is 0.
 */
package unnamed

/**
 * Where the RFQ trade screen is: entering an amount, or showing a quote for it.
 */
enum class OrderStage {
    INPUT,
    PREVIEW
}
