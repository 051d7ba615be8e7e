/*
 * A composable hook that reads the current view and chains its target in front of whatever the
 * view's renderCompositionTo already holds, then installs the combined value. On dispose it calls
 * removeViewFromWindow, but only if the view still holds that same combined value.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Composable

internal class ViewCompositionLambda(
    val target: CompositionTarget
) {
    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        val view: View =
            LocalView.current
        onKeyChangedEffect(view) {
            val combinedTarget =
                target +
                    view.renderCompositionTo
            view.renderCompositionTo =
                combinedTarget
            onDispose {
                if (
                    view.renderCompositionTo ===
                    combinedTarget
                ) {
                    view.removeViewFromWindow()
                }
            }
        }
        return Modifier
    }
}
