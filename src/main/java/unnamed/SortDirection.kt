/*
 * How next behaves: NONE gives ASCENDING, ASCENDING gives DESCENDING and DESCENDING gives
 * ASCENDING, so NONE is never returned.
 */
package unnamed

/**
 * Sort order of a list column: none, or ascending/descending.
 */
enum class SortDirection {
    NONE,
    ASCENDING,
    DESCENDING;

    /**
     * The direction a header tap moves to: the first tap sorts ascending, later taps alternate.
     */
    fun next(): SortDirection = if (this == ASCENDING) DESCENDING else ASCENDING
}
