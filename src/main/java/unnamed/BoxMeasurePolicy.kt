/*
 * Measures children stacked at one origin. Each child is measured with the incoming constraints
 * unchanged and placed at (0, 0). The layout takes the largest child width and the largest child
 * height. The cases for zero and one child skip the list allocation.
 */
package unnamed

import kotlin.math.max

internal object BoxMeasurePolicy : IntrinsicMeasurePolicy {
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<RecordSource>,
        constraints: Long
    ): MeasureResult {
        return when (measurables.size) {
            0 -> {
                // With no children the box reports 0x0, whatever minimums the constraints carry.
                val width = 0
                val height = 0
                measureScope.layoutWithoutLines(width, height) {
                    /* do nothing */
                }
            }
            1 -> {
                val placeable = measurables[0]
                    .openStream(constraints)
                val width = placeable.width
                val height = placeable.height
                measureScope.layoutWithoutLines(width, height) {
                    place(placeable, 0, 0)
                }
            }
            else -> {
                // Every child must be measured before the box size is known, since that size
                // depends on all of them. For example, children of 40x10 and 20x30 give a 40x30
                // box.
                val placeables = ArrayList<Placeable>(measurables.size)
                for (index in 0 until measurables.size) {
                    placeables += measurables[index].openStream(constraints)
                }
                var width = 0
                var height = 0
                for (index in 0..placeables.lastIndex) {
                    val placeable = placeables[index]
                    width = max(width, placeable.width)
                    height = max(height, placeable.height)
                }
                measureScope.layoutWithoutLines(width, height) {
                    // Children are placed in list order, all at the same origin.
                    for (index in 0..placeables.lastIndex) {
                        place(placeables[index], 0, 0)
                    }
                }
            }
        }
    }
}
