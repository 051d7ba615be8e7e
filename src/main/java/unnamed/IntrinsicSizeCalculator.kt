/*
 * Function object that returns a measurable's minimum intrinsic height for the given width.
 */
package unnamed

object IntrinsicSizeCalculator: ((IntrinsicMeasurable, Int) -> Int) {
    override fun invoke(measurable: IntrinsicMeasurable, width: Int): Int {
        return measurable.minIntrinsicHeight(width)
    }
}
