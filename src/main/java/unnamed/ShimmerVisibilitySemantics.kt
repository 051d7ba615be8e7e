/*
 * Copies the current visibleState value into the scope's visible flag each time.
 */
package unnamed

internal class ShimmerVisibilitySemantics(
    val visibleState: MutableValue<Boolean>
) : (SemanticsScope) -> Unit {

    override fun invoke(scope: SemanticsScope) {
        val visibility = visibleState.value
        scope.visible = visibility
    }
}
