/*
 * Combines two values into a ResultState that says whether every balance in a successful list
 * equals zero. The first value is ignored, and failures pass through unchanged.
 */
package unnamed

import com.evrofen.android.client.response.Balance
import java.math.BigDecimal

class ZeroBalanceCheck<T1, T2, R> : BiFunction {

    override fun apply(t1: Any?, t2: Any?): Any? {
        val response = t2 as ResultState
        return when (response) {
            is ResultState.Success<*> -> {
                val balances = response.value as List<*>
                // compareTo ignores scale, so 0.00 counts as zero; a null balance counts as
                // nonzero, and an empty list gives true.
                ResultState.Success(balances.all { (it as Balance).balance?.compareTo(BigDecimal.ZERO) == 0 })
            }
            is ResultState.Failure -> response
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
