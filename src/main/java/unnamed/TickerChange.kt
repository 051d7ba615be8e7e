/*
 * The result is a fraction despite the name: 0.1 stands for a ten percent rise and -0.05 for a
 * five percent fall.
 */
package unnamed

import com.evrofen.android.client.response.Ticker
import java.math.RoundingMode
import unnamed.DecimalMath.withScale

/**
 * (last - open) / open at scale 15, HALF_EVEN. Example: last 110, open 100 gives 0.1. A zero open
 * throws ArithmeticException.
 */
fun Ticker.percentChange(): Double {
    return withScale(15, last).subtract(withScale(15, open))
        .divide(open, 15, RoundingMode.HALF_EVEN).toDouble()
}
