/*
 * Runs transform on a value and casts the result to the type picked by kind (0 to 6, any other
 * kind expecting String), so a mismatch throws ClassCastException and a match is returned
 * unchanged.
 */
package unnamed

import java.math.BigDecimal

class KindMapper(val kind: Int, val transform: (Any) -> Any) : Mapper {

    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> transform(value) as Transaction2
            1 -> transform(value) as Either<*, *>
            2 -> transform(value) as ObservedAsset
            3 -> transform(value) as String
            4 -> transform(value) as BigDecimal
            5 -> transform(value) as OrderTriple
            6 -> transform(value) as ConvertedValue
            else -> transform(value) as String
        }
    }
}
