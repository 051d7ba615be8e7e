/*
 * Supplies one shared Compose Shape whose outline is a rectangle filling the whole given size,
 * ignoring layout direction and density.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object RectangleShapes {
    @JvmField
    val shape = RectangleShape()

    class RectangleShape : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Rectangle(size.toRect())

        override fun toString(): String = "RectangleShape"
    }
}
