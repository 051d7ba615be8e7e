/*
 * Holds a mutable complex number whose toString labels the parts with underscore-prefixed names.
 */
package unnamed

data class ComplexDouble(
  var real: Double,
  var imaginary: Double
) {
  override fun toString(): String = "ComplexDouble(_real=$real, _imaginary=$imaginary)"
}
