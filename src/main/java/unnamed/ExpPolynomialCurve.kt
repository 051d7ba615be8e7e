/*
 * Computes exp(rate·x)·(offset·rate + (1 + rate·x)·scale); at x = 0 this is offset·rate + scale.
 */
package unnamed

import kotlin.math.exp

class ExpPolynomialCurve(
    val scale: Double,
    val rate: Double,
    val offset: Double
) : (Number) -> Double {

    override fun invoke(x: Number): Double {
        return exp(x.toDouble() * rate) * (offset * rate + (1 + x.toDouble() * rate) * scale)
    }
}
