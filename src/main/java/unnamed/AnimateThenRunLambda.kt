/*
 * Animates the value toward 1 when targetChecked is true or toward 0 otherwise, then calls onEnd
 * once animateTo returns.
 */
package unnamed

suspend fun animateThenRun(
    animatable: Animatable<Float, AnimationVector1D>,
    targetChecked: Boolean,
    animationSpec: AnimationSpec<Float>,
    onEnd: () -> Unit
) {
    val targetValue = if (targetChecked) 1f else 0f
    animatable.animateTo(targetValue, animationSpec)
    onEnd()
}
