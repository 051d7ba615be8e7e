/*
 * Adapts a two-argument function to an RxJava BiFunction and casts the result by kind: 0 to
 * AmountAndRole, 1 to Verification, any other value to BigDecimal.
 */
package unnamed

import io.reactivex.functions.BiFunction
import com.evrofen.android.client.request.Verification
import java.math.BigDecimal

class Function2Adapter2 constructor(val function: Function2<Any?, Any?, Any?>, val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> function(p1, p2) as AmountAndRole<*, *>
            1 -> function(p1, p2) as Verification
            else -> function(p1, p2) as BigDecimal
        }
    }
}
