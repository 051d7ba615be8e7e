package unnamed

import androidx.compose.runtime.Composable

/**
 * Empty layout that takes the bounded part of its constraints.
 */
@Composable
fun BlankSpace(modifier: Modifier) = Layout({}, modifier, BlankSpaceMeasurePolicy)
