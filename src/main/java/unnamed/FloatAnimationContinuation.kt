package unnamed

// Animates the state's alpha towards the target value with the given spec
class FloatAnimationContinuation(
  private val state: RippleState,
  private val targetValue: Float,
  private val animationSpec: AnimationSpec<Float>
) {
  suspend operator fun invoke(scope: LaunchScope) {
    // Suspends for as long as startAnimation does on the state's alpha.
    state.alpha.startAnimation(targetValue, animationSpec)
  }
}
