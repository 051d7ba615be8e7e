/*
 * Chooses the float animation spec for one segment of an enter/exit transition as a composable
 * lambda.
 */
package unnamed

internal class EnterExitTransitionLambda(
    private val enterTransition: EnterTransitionSpec,
    private val exitTransition: ExitTransitionSpec
) : (Transition.Segment<EnterExitState>, GroupComposer, Int) -> FloatAnimationSpec {
    override fun invoke(
        targetState: Transition.Segment<EnterExitState>,
        composer: GroupComposer,
        changed: Int
    ): FloatAnimationSpec {
        // The group opened here is closed just before returning; every path reaches endGroup, so
        // the composer's groups stay balanced.
        composer.startGroup(-9520302)
        // The choice follows the segment direction: PreEnter to Visible uses the enter spec and
        // Visible to PostExit uses the exit spec. Any other pair, such as PostExit to Visible,
        // gets the default spec. Either transition also falls back to the default spec when its
        // data has no float animation.
        val spec = when {
            // Use the spec of the enter/exit transition object, if it sets one
            targetState.isTransition(EnterExitState.PreEnter,
                EnterExitState.Visible
            ) -> {
                enterTransition.transitionData().floatAnimation?.animationSpec
                    ?: TransitionDefaults.defaultSpec
            }
            targetState.isTransition(EnterExitState.Visible,
                EnterExitState.PostExit
            ) -> {
                exitTransition.transitionData().floatAnimation?.animationSpec
                    ?: TransitionDefaults.defaultSpec
            }
            else -> TransitionDefaults.defaultSpec
        }
        composer.endGroup()
        return spec
    }
}
