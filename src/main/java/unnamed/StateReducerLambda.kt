/*
 * Reducer that ignores the Unit event and returns the QuoteAvailability state unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object StateReducerLambda : Lambda<QuoteAvailability>(2), Function2<Unit, QuoteAvailability, QuoteAvailability> {
    override fun invoke(unit: Unit, state: QuoteAvailability): QuoteAvailability {
        return state
    }
}
