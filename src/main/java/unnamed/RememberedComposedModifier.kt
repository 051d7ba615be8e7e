/*
 * Remembers one ComposedState per density, built with the touch configuration current at creation,
 * and launches content on it, restarting whenever that state or any key changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

class RememberedComposedModifier(private val keys: Array<out Any?>, private val content: suspend InputScope.() -> Unit) {
    @Composable
    fun apply(jj: Modifier2): ComposedState {
        val density = density.current
        val touchConfig = touchConfiguration.current
        val y = remember(density) { ComposedState(touchConfig, density)}
        LaunchedEffect(y, *keys) {
            y.content()
        }
        return y
    }
}
