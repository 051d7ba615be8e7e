/*
 * Gives the same zero-argument spring spec for any transition step, building it inside a composer
 * group.
 */
package unnamed

public object InitialFloatProvider : kotlin.jvm.functions.Function3<StateTransition.Step, UiComposer, Int, SpringAnimationSpec> {
    operator override fun invoke(p1: StateTransition.Step, p2: UiComposer, p3: Int): SpringAnimationSpec {
        p2.startGroup(804160329)
        val spec = AnimationSpecs.springSpec(0.0F, null, 7)
        p2.endGroup()
        return spec
    }
}
