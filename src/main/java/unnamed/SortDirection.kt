package unnamed

/**
 * Sort order of a list column: none, or ascending/descending.
 */
enum class SortDirection {
    NONE,
    ASCENDING,
    DESCENDING
}
