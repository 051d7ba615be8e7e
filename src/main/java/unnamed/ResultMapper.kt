/*
 * Wraps a two-argument function as a BinaryFunction and casts its result by kind: 0 to BankInfo, 1
 * to Verification, 2 to Pair, and any other value to OptionalValue.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter
import com.evrofen.android.app.model.BankInfo
import com.evrofen.android.client.request.Verification
import java.math.BigDecimal

class ResultMapper(
    val function: Function2<Any?, Any?, Any?>,
    val kind: Int,
) : BinaryFunction<Any?, Any?, Any?> {
    override fun apply(first: Any?, second: Any?): Any? {
        // Every target type is nullable, so a null result passes each branch, while a result of
        // another type throws ClassCastException.
        return when (kind) {
            0 -> function(first, second) as BankInfo?
            1 -> function(first, second) as Verification?
            2 -> {
                // Reads the presenter's shared amount before mapping, which initializes that class.
                val amount: BigDecimal = TradeOrderPresenter.defaultAmount
                function(first, second) as Pair<*, *>?
            }
            else -> function(first, second) as OptionalValue<*>?
        }
    }
}
