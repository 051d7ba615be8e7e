/*
 * Puts a given Density, delegated in full, and a fixed layout direction together as a
 * MeasureScope.
 */
package unnamed

class DensityDelegate(density: Density, layoutDirection: LayoutDirection) : MeasureScope,
    Density by density {
    override val layoutDirection: LayoutDirection = layoutDirection
}
