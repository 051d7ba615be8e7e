/*
 * Places row children with the default horizontal arrangement, writing each child's position into
 * outPosition; the shared instance feeds the default row policy.
 */
package unnamed

class PlaceChildrenAction :
    Function5<Int, IntArray, LayoutDirection, Density, IntArray, Unit> {
    override fun invoke(
        totalSize: Int,
        size: IntArray,
        layoutDirection: LayoutDirection,
        density: Density,
        outPosition: IntArray,
    ) {
        Arrangements.DefaultHorizontal.arrange(totalSize, density, layoutDirection, size, outPosition)
    }

    companion object {
        val instance = PlaceChildrenAction()
    }
}
