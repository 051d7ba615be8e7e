/*
 * Converts any Number to Float and applies the function held in d's value.
 */
package unnamed

class vM0(private val d: XU0<(Float) -> Float>) : (Number) -> Float {

  override fun invoke(number: Number): Float {
    return d.value(number.toFloat())
  }
}
