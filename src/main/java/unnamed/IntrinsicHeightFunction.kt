/*
 * Function object that passes a measurable and a size to its D call.
 */
package unnamed

object IntrinsicHeightFunction : (E40, Int) -> Int {
    override fun invoke(intrinsicMeasurable: E40, size: Int): Int {
        return intrinsicMeasurable.D(size)
    }
}
