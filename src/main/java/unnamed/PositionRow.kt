package unnamed

import androidx.annotation.ColorRes

/**
 * One cell of the open-positions table: its text and the row's background colour.
 */
data class PositionRow(val text: String, @ColorRes val colorRes: Int)
