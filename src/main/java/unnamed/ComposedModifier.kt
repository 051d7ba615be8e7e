/*
 * Builds a modifier that appends a cached drawing step, keeping one CacheRef per composition
 * through remember so the cache survives recomposition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ComposedModifier(
    val factor: Float,
    val density: Brush,
    val shiftFactory: ModifierFactory,
) {
    @Composable
    fun composedModifier(modifier: Modifier) = run {
        val cacheHolder = remember { CacheRef() }

        modifier.then(Modifier.drawWithCache(
            OutlineCacheDrawer(factor, shiftFactory, cacheHolder, density),
        ))
    }
}
