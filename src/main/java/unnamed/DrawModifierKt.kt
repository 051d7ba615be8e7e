/*
 * Draws by giving a Box a modifier that runs onDraw behind it.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    Box(modifier.drawBehind(onDraw))
}
