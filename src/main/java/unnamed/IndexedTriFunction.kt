/*
 * Adapts a three-argument function to TriCombiner. Index 0 casts the result to OrderTriple, and
 * any other index casts it to Pair. A null or mistyped result throws at the cast.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.OrderConstants

class IndexedTriFunction(
    val function: (Any?, Any?, Any?) -> Any?,
    val index: Int,
) : TriCombiner<Any?, Any?, Any?, Any?> {
    override fun apply(first: Any?, second: Any?, third: Any?): Any? {
        return when (index) {
            0 -> function(first, second, third) as OrderTriple
            else -> {
                OrderConstants.ZERO_AMOUNT
                function(first, second, third) as Pair<*, *>
            }
        }
    }
}
