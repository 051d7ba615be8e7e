/*
 * An immutable data class holding a position's values as ready strings plus an Int background
 * color.
 */
package unnamed

data class PositionInformation(
    val dateAdded: String,
    val currency: String,
    val size: String,
    val openPrice: String,
    val markPrice: String,
    val notion: String,
    val rate: String,
    val cost: String,
    val backgroundColor: Int
)
