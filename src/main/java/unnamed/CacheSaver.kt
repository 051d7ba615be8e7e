/*
 * Saves a state by returning the result of b() on its a.
 */
package unnamed

import androidx.compose.runtime.saveable.SaverScope

object CacheSaver : (SaverScope, bH) -> cH {
    override fun invoke(scope: SaverScope, state: bH): cH = state.a.b()
}
