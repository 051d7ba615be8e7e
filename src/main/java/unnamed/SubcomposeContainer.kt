/*
 * Lays out content like a box, but composes it during measurement so the content can read the
 * incoming constraints through its scope.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
public fun SubcomposeContainer(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxWithConstraintsScope.() -> Unit
) {
    // Remembered for this alignment and propagateMinConstraints, so it is rebuilt only when one of
    // them changes.
    val measurePolicy = rememberBoxMeasurePolicy(alignment, propagateMinConstraints)
    SubcomposeLayout(modifier) { constraints ->
        // The content is composed during measurement so it can read the incoming constraints.
        val scope = BoxWithConstraintsScopeImpl(this, constraints)
        // The single Unit key reuses the same slot on every measure pass.
        val measurables = subcompose(Unit) { scope.content() }
        with(measurePolicy) { measure(measurables, constraints) }
    }
}
