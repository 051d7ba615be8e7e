/*
 * Maps a theme color to the color drawn on top of it. contentColorFor checks each Colors slot,
 * contentColor falls back to the ambient content color when nothing matches, and
 * createContentColor builds a light Colors set that seeds defaultContentColor.
 */
package unnamed

import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Used with all default colors when no provider supplies a value.
 */
val defaultContentColor = staticCompositionLocalOf {
  createContentColor()
}

/**
 * Slots are compared by value in this order, so the first equal slot wins; with the default white
 * background and surface, White yields onBackground.
 */
fun Colors.contentColorFor(color: Color): Color =
  if (color == primary) {
    onPrimary
  } else if (color == primaryVariant) {
    onPrimary
  } else if (color == secondary) {
    onSecondary
  } else if (color == secondaryVariant) {
    onSecondary
  } else if (color == background) {
    onBackground
  } else if (color == surface) {
    onSurface
  } else if (color == error) {
    onError
  } else {
    Color.Unspecified
  }


// Falls back to the current content color when the theme has no match
@Composable
fun contentColor(color: Color): Color {
  val contentColor = MaterialTheme.colors.contentColorFor(color)
  return if (contentColor != Color.Unspecified) contentColor else LocalContentColor.current
}

fun createContentColor(
  primary: Color = Color(0xFF6200EE),
  primaryVariant: Color = Color(0xFF3700B3),
  secondary: Color = Color(0xFF03DAC6),
  secondaryVariant: Color = Color(0xFF018786),
  background: Color = Color.White,
  surface: Color = Color.White,
  error: Color = Color(0xFFB00020),
  onPrimary: Color = Color.White,
  onSecondary: Color = Color.Black,
  onBackground: Color = Color.Black,
  onSurface: Color = Color.Black,
  onError: Color = Color.White,
) = Colors(
  primary,
  primaryVariant,
  secondary,
  secondaryVariant,
  background,
  surface,
  error,
  onPrimary,
  onSecondary,
  onBackground,
  onSurface,
  onError,
  isLight = true
)
