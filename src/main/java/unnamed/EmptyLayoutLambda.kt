/*
 * Placement block for layouts that have nothing to place.
 */
package unnamed

internal object EmptyLayoutLambda : (Placeable.PlacementScope) -> Unit {
    // Places nothing.
    override operator fun invoke(placementScope: Placeable.PlacementScope) { }
}
