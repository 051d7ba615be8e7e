/*
 * Adapts a four-argument content lambda to the (composer, changed) shape, reading the start and
 * end values from the painter's loader state on each call.
 */
package unnamed

internal class ComposableContentLambda2(
    private val content: (Float, Float, UiComposer, Int) -> Unit,
    private val scope: ProgressIndicatorPainter
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 11 xor 2) == 0 && composer.isSkipping()) {
            composer.skipGroup()
        } else {
            content(scope.loaderState.startValue, scope.loaderState.endValue, composer, 0)
        }
    }
}
