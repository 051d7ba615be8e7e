/*
 * Lets one function serve both as a filter predicate and as a mapper. For mapping, kind picks the
 * type that the function's result is cast to before it is returned. For testing, the result must
 * be a Boolean.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.OrderConstants
import com.evrofen.android.app.model.order.OrderType
import java.math.BigDecimal

class Function1Adapter(val kind: Int, val function: Function1<Any?, Any?>) :
    FilterPredicate, Mapper {

    override fun apply(value: Any?): Any? {
        // The casts accept null, so a null result is returned as is, while a result of another
        // type throws. Any kind outside 0 to 8 falls through to the list cast.
        when (this.kind) {
            0 -> {
                return this.function(value) as OrderType?
            }
            1 -> {
                return this.function(value) as String?
            }
            2 -> {
                return this.function(value) as String?
            }
            3 -> {
                return this.function(value) as ActiveStakingItem?
            }
            4 -> {
                return this.function(value) as String?
            }
            5 -> {
                return this.function(value) as Observed?
            }
            6 -> {
                return  this.function(value) as Boolean?
            }
            7 -> {
                // The constant is read but its value is not used
                OrderConstants.DEFAULT_AMOUNT
                return  this.function(value) as BigDecimal?
            }
            8 -> {
                return  this.function(value) as Float?
            }
            else -> {
                // The constant is read but its value is not used
                CandleStickRepository.DEFAULT_INDEX
                return  this.function(value) as List<*>?
            }
        }
    }

    override fun test(obj: Any?): Boolean {
        // Unlike apply, this cast does not accept null, so a null result throws instead of
        // counting as false.
        return this.function(obj) as Boolean
    }
}
