/*
 * Picks the spec for an enter or exit change: expand when entering, shrink when exiting, and the
 * default spec otherwise or when that spec is null.
 */
package unnamed

internal class AnimatedContentTarget(val state: AnimatedSizeModifier) :
    Function1<Transition.StateChange<EnterExitState>, AnimationSpec<*>> {
    override fun invoke(it: Transition.StateChange<EnterExitState>): AnimationSpec<*> =
        when {
            it.isChange(EnterExitState.PreEnter, EnterExitState.Visible) -> state.expand.value?.animationSpec
            it.isChange(EnterExitState.Visible, EnterExitState.PostExit) -> state.shrink.value?.animationSpec
            else -> null
        } ?: EnterExitDefaults.defaultSpec
}
