/*
 * Adapts maxIntrinsicWidth into a function taking a measurable and a height.
 */
package unnamed

internal object IntrinsicMeasureInvoker : (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(intrinsicMeasurable: IntrinsicMeasurable, height: Int): Int =
        intrinsicMeasurable.maxIntrinsicWidth(height)
}
