/*
 * Each tab carries the label shown to the user.
 */
package unnamed

/**
 * The tabs of the positions screen, in display order: open positions first, then the settled
 * history.
 */
enum class PositionSelection(val label: String) {
    ACTIVE("Active"),
    HISTORY("History")
}
