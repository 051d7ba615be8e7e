/*
 * Adapts a TotalTimeCombiner to the four-argument QuadMapper interface, passing all four nullable
 * parameters straight through and returning its TradeFrequency result, which may be null.
 */
package unnamed

import com.evrofen.android.app.feature.currency.orderoptions.twap.TradeFrequency
import com.evrofen.android.app.feature.currency.orderoptions.twap.TotalTimeCombiner
import java.math.BigDecimal

class TradeFrequencyMapper(private val function: TotalTimeCombiner) :
    QuadMapper<Int, TotalTime, Observed<Boolean>, Observed<BigDecimal>, TradeFrequency> {

    override fun map(param1: Int?, param2: TotalTime?, param3: Observed<Boolean>?, param4: Observed<BigDecimal>?): TradeFrequency? {
        return function(param1, param2, param3, param4)
    }

}
