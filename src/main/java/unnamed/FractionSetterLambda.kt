/*
 * Invoked on an animation scope, it records the stored fraction in the scope's properties under
 * the label "fraction".
 */
package unnamed

internal class FractionSetterLambda(val fraction: Float) : (AnimationScope) -> Unit {
    override fun invoke(scope: AnimationScope) {
        scope.properties.put(fraction, "fraction")
    }
}
