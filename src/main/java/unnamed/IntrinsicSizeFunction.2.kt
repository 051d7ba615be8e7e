package unnamed

/**
 * Returns the intrinsic size that [SizeMeasurable] reports for the given size.
 */
class MeasuredIntrinsicSizeFunction : (SizeMeasurable, Int) -> Int {
    /**
     * Passes size through unchanged, with no clamping or caching here.
     */
    override fun invoke(measurable: SizeMeasurable, size: Int): Int = measurable.measureIntrinsic(size)
}
