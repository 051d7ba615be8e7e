/*
 * index is the ordinal, so reordering these entries changes which flipper child each one selects.
 */
package unnamed

/**
 * The charts of the currency chart screen, in the order of the chart flipper's children; the
 * selector shows their names.
 */
enum class ChartType {
    PRICE,
    DEPTH,
    BOOK;

    /** The flipper child that shows this chart. */
    val index: Int get() = ordinal
}
