/*
 * Pairs a fade's target alpha with its animation spec, printed as Fade.
 */
package unnamed

data class FadeAnimation(
    val alpha: Float,
    val animationSpec: AnimationSpec<Float>,
) {
    override fun toString(): String = "Fade(alpha=$alpha, animationSpec=$animationSpec)"
}
