/*
 * Draws an icon-style image. VectorIcon turns a vector image into a painter and passes it to
 * PainterImage, which draws it in a Box scaled with ContentScale.Fit. In PainterImage, the tint
 * becomes a color filter, a non-null description becomes image semantics, and a painter with no
 * usable intrinsic size gets defaultModifier's size.
 */
package unnamed

import androidx.compose.runtime.Composable

val defaultModifier = Modifier.size(24)

@Composable
fun VectorIcon(
  imageVector: VectorImage,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  tint: Color = defaultInstance.current.copy(alpha = LocalContentAlpha.current)
) = PainterImage(rememberVectorPainter(imageVector), contentDescription, modifier, tint)

@Composable
fun PainterImage(
  painter: Painter,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  tint: Color = defaultInstance.current.copy(alpha = LocalContentAlpha.current)
) {
  // A null description adds no semantics, so the Box carries no image role or text.
  val semantics = if (contentDescription != null) {
    Modifier.semantics(mergeDescendants = false) {
      this.contentDescription = contentDescription
      role = Role.Image
    }
  } else {
    Modifier
  }
  // Color.Unspecified means no filter, so the painter keeps its own colors.
  val colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
  // Falls back to the default icon size when the painter has no usable intrinsic size
  val sizeModifier = if (painter.intrinsicSize == Size.Unspecified ||
      painter.intrinsicSize.let { it.width.isInfinite() && it.height.isInfinite() }) defaultModifier else Modifier
  Box(
      modifier = modifier.then(sizeModifier).paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter)
          .then(semantics))
}
