/*
 * An anti-aliased TextPaint that remembers the last shadow and decoration it applied and changes
 * the paint only when a new value differs.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint

/**
 * Extension of [TextPaint] that includes support for different text styles, such as shadows
 * and underlines.
 *
 * @param density Screen density of the paint.
 */
class StyledTextPaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

  private var fontStyle: Decoration = Decoration.None

  private var shadow: TextShadow = TextShadow.None

  init {
    this.density = density
  }

  fun applyColor(color: Long) {
    // UNSPECIFIED leaves the current color unchanged.
    if (color != ColorValue.UNSPECIFIED) {
      val argbColor = ValueConversions.toArgb(color)
      if (this.color != argbColor) {
        this.color = argbColor
      }
    }
  }

  fun applyShadow(shadow: TextShadow?) {
    // null counts as None, which clears the shadow layer.
    val actualShadow = shadow ?: TextShadow.None
    if (this.shadow != actualShadow) {
      this.shadow = actualShadow
      if (actualShadow == TextShadow.None) {
        clearShadowLayer()
      } else {
        setShadowLayer(
          this.shadow.blurRadius,
          OffsetValue.x(this.shadow.offset),
          OffsetValue.y(this.shadow.offset),
          ValueConversions.toArgb(this.shadow.color)
        )
      }
    }
  }

  fun applyTextDecoration(textDecoration: Decoration?) {
    val actualTextDecoration = textDecoration ?: Decoration.None
    if (fontStyle != actualTextDecoration) {
      fontStyle = actualTextDecoration
      // Both flags are recomputed from the combined decoration, so Underline plus LineThrough sets
      // both.
      isUnderlineText = fontStyle.contains(Decoration.Underline)
      isStrikeThruText = fontStyle.contains(Decoration.LineThrough)
    }
  }

}
