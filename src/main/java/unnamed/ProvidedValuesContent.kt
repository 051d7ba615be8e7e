/*
 * Runs composable content with LocalContentAlpha provided. The tint value is used when it is set,
 * and otherwise the color's alpha is used.
 */
package unnamed

import androidx.compose.runtime.Composable

class ProvidedValuesContent(
  private val changed: Int,
  private val color: Color,
  private val tint: Float?,
  private val content: (@Composable () -> Unit)
) {
  @Composable
  operator fun invoke() {
    if (tint != null) {
      // For example, a tint of 0.5 gives an alpha of 0.5 whatever the color's own alpha is.
      CompositionLocalProvider(LocalContentAlpha provides tint, content = content)
    } else {
      CompositionLocalProvider(LocalContentAlpha provides color.alpha, content = content)
    }
  }
}
