/*
 * Both cases carry ready-made text; only the subclass tells an amount apart from a date.
 */
package unnamed

/**
 * One cell of the settlement-history table: an amount or a date.
 */
sealed class SettlementCell {
    data class AmountRow(val text: String) : SettlementCell()
    data class DateRow(val text: String) : SettlementCell()
}
