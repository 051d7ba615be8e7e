/*
 * Holds two IntReducer instances built from kotlin.math min and max.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

object MinMaxFunctions {
    val minFunction = IntReducer(::min)

    val maxFunction = IntReducer(::max)
}
