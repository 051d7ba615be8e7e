/*
 * Holds ripple state: bounded flag, alpha provider, alpha animated from 0 and ripples.
 */
package unnamed

class RippleState(rippleAlpha: RippleAlphaState, val bounded: Boolean) {
    var currentRipple: Interaction? = null

    val rippleAlpha: Provider<RippleAlpha> = rippleAlpha

    val alpha = DecimalMath.animatedValueOf(0f)

    val ripples = ArrayList<Any>()
}
