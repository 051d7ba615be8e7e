/*
 * Adapts a two-argument function to RxJava's BiFunction and casts its result by index. Index 0
 * casts to BankInfo, index 1 to Sequence, and any other index only requires a non-null result.
 */
package unnamed

import com.evrofen.android.app.model.BankInfo
import io.reactivex.functions.BiFunction
import kotlin.sequences.Sequence

class IndexedBiFunction(
    val function: (Any?, Any?) -> Any?,
    val index: Int,
) : BiFunction<Any?, Any?, Any?> {
    override fun apply(t: Any, u: Any): Any {
        return when (index) {
            0 -> function(t, u) as BankInfo
            1 -> function(t, u) as Sequence<*>
            else -> function(t, u)!!
        }
    }
}
