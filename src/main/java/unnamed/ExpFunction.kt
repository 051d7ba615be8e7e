/*
 * Evaluates (offset + scale·x)·e^(rate·x) + shift; at x = 0 the result is offset + shift.
 */
package unnamed

import kotlin.math.exp

class ExpFunction(private val offset: Double, private val scale: Double, private val rate: Double, private val shift: Double):
    (Number) -> Double {
    override fun invoke(value: Number): Double {
       return (offset + scale * value.toDouble()) * exp(rate * value.toDouble()) + shift
    }
}
