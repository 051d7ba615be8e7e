/*
 * Because CurrencyPosition is sealed, a when over it must handle both cases.
 */
package unnamed

/**
 * A row of the open-positions table: a loan currency's combined row (summary of its positions,
 * which expands into one row per position) or one of those single positions.
 */
sealed class CurrencyPosition {

    /**
     * expanded can change in place, and as a data class property it takes part in equals, so
     * toggling it changes equality with other rows.
     */
    data class CombinedPosition(
        val positions: List<PositionInformation>,
        val summary: PositionInformation,
        var expanded: Boolean = false
    ) : CurrencyPosition()

    data class SinglePosition(val information: PositionInformation) : CurrencyPosition()
}
