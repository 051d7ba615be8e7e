/*
 * Measure lambda that sizes its layout to the maximum width and height of the constraints. It
 * hands placement to SubcomposeLayoutContent together with the captured values.
 */
package unnamed

class SubcomposeContentLambda(
    val `$firstSaNestedScrollConnection`: Int,
    val `$itemCount`: Int,
    val `$headerStartPadding`: (Composer, Int) -> Unit,
    val `$headerTopPadding`: (Composer, Int) -> Unit,
    val `$headerEndPadding`: (Composer, Int) -> Unit,
    val `$headerBottomPadding`: (Composer, Int) -> Unit,
    val `$headerItems`: (Scope2, Composer, Int) -> Unit,
    val `$useEndPadding`: Boolean
) :
    (Density2, Constraints) -> MeasureResult {
    /**
     * Children get the constraints with both minimums dropped to zero, so they can be smaller than
     * the box. For example, a min of 100x50 and a max of 300x200 becomes widths 0..300 and heights
     * 0..200, while the layout itself is 300x200.
     */
    override fun invoke(density: Density2, constraints: Constraints): MeasureResult =
        density.layoutWithoutLines(
            constraints.maxWidth,
            constraints.maxHeight,
            SubcomposeLayoutContent(
                density,
                `$headerStartPadding`,
                `$headerTopPadding`,
                `$headerEndPadding`,
                `$firstSaNestedScrollConnection`,
                constraints.maxWidth,
                `$useEndPadding`,
                constraints.maxHeight,
                constraints.copy(minWidth = 0, minHeight = 0),
                `$headerBottomPadding`,
                `$itemCount`,
                `$headerItems`
            )
        )
}
