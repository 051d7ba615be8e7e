/*
 * Passes the height to the measurable's D and returns its result.
 */
package unnamed

object IntrinsicSizeFunction5 : (E40, Int) -> Int {
    override fun invoke(measurable: E40, height: Int): Int {
        return measurable.D(height)
    }
}
