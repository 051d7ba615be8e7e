package unnamed

import com.evrofen.android.client.response.Ticker
import java.math.RoundingMode

/**
 * The change since the open as a fraction, (last - open) / open at scale 15, HALF_EVEN: last 110,
 * open 100 gives 0.1. A zero open throws ArithmeticException.
 */
fun Ticker.percentChange(): Double {
    return last.setScale(15, RoundingMode.HALF_EVEN).subtract(open.setScale(15, RoundingMode.HALF_EVEN))
        .divide(open, 15, RoundingMode.HALF_EVEN).toDouble()
}
