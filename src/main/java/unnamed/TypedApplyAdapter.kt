/*
 * Calls the function and checks its result by casting it to the type chosen by kind, where any
 * kind other than 0 to 3 means TemporaryIdentity. A result of the wrong type throws
 * ClassCastException.
 */
package unnamed

import com.evrofen.android.app.model.BankInfo
import com.evrofen.android.client.request.TemporaryIdentity

class TypedApplyAdapter(
    val function: (Any?, Any?) -> Any?,
    val kind: Int,
) : PairFunction<Any?, Any?, Any?> {

    override fun apply(t: Any?, u: Any?): Any? = when (kind) {
        0 -> function(t, u) as BankInfo?
        1 -> function(t, u) as Boolean?
        2 -> function(t, u) as AmountAndRole?
        3 -> function(t, u) as Sequence<*>?
        else -> function(t, u) as TemporaryIdentity?
    }
}
