/*
 * Settled position record; all amounts and dates are held as strings.
 */
package unnamed

data class HistorySettlement(val crypto: String, val settleAmount: String, val settleDate: String, val cost: String, val openDate: String)
