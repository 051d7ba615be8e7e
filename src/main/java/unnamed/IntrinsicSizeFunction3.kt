/*
 * Function object that forwards the size to the measurable's intrinsicSize and returns its answer.
 */
package unnamed

object IntrinsicSizeFunction3 : (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(measurable: IntrinsicMeasurable, size: Int): Int {
        return measurable.intrinsicSize(size)
    }
}
