/*
 * An effect body that adds targetTransition to the target set of transition on entry. It returns a
 * result object that holds both transitions.
 */
package unnamed

class TransitionDisposableEffectLambda(
    val transition: Transition<Any>,
    val targetTransition: Transition<Any>
) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        transition.targetTransitions += targetTransition
        return TransitionDisposableEffectResult(transition, targetTransition)
    }

}
