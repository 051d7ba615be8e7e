/*
 * Measures a childless layout: each bounded axis takes its maximum, an unbounded axis takes 0, and
 * measurables are ignored.
 */
package unnamed

internal object BlankSpaceMeasurePolicy : IntrinsicMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<RecordSource>,
        constraints: Constraints
    ): MeasureResult = layout(
        if (constraints.hasBoundedWidth) constraints.maxWidth else 0,
        if (constraints.hasBoundedHeight) constraints.maxHeight else 0,
        EmptyLayoutLambda
    )
}
