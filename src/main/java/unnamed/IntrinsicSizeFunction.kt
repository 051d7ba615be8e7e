/*
 * Adapts a measurable to its minimum intrinsic width for a given height.
 */
package unnamed

internal object IntrinsicSizeFunction : (IntrinsicMeasurable, Int) -> Int {

    override fun invoke(measurable: IntrinsicMeasurable, height: Int): Int = measurable.minIntrinsicWidth(height)
}
