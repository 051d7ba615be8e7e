/*
 * Stateless function object that delegates to measurable.measureIntrinsic with the given size.
 */
package unnamed

object IntrinsicMeasureLambda : Function2<IntrinsicMeasurable, Int, Int> {
  override operator fun invoke(measurable: IntrinsicMeasurable, size: Int) =
      measurable.measureIntrinsic(size)
}
