package unnamed

import com.evrofen.android.app.feature.currency.orderoptions.twap.TradeExecutionPolicy

/**
 * A TWAP instruction: total time and trade interval in seconds, and the execution policy; each
 * null when not chosen.
 */
data class TwapParams(
    val customTime: Int?,
    val interval: Int?,
    val policy: TradeExecutionPolicy?
)
