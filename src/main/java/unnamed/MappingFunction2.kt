/*
 * Applies the mapper to each item and casts the result by kind: String for kinds 0 and 1,
 * BigDecimal for kind 2, and OrderSide for any other kind.
 */
package unnamed

import io.reactivex.functions.Function
import java.math.BigDecimal

class MappingFunction2 : Function<Any, Any?> {
    private val kind: Int
    private val mapper: (Any?) -> Any?

    constructor(kind: Int, mapper: (Any?) -> Any?) {
        this.kind = kind
        this.mapper = mapper
    }

    override fun apply(i: Any): Any? {
        return when (kind) {
            0 -> mapper(i) as String
            1 -> mapper(i) as String
            2 -> mapper(i) as BigDecimal
            else -> mapper(i) as OrderSide
        }
    }
}
