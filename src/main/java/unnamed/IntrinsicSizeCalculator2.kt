package unnamed

/**
 * Forwards the measurable and the int argument to measureIntrinsic and returns its result.
 */
object IntrinsicSizeCalculator2 : Function2<IntrinsicMeasurable, Int, Int> {

    override fun invoke(t: IntrinsicMeasurable, p: Int) = t.measureIntrinsic(p)
}
