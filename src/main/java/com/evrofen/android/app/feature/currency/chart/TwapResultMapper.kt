/*
 * Converts TWAP instruction results into TwapParams by turning both durations into total seconds
 * and passing the policy through unchanged.
 */
package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapInstructionActivity
import unnamed.TwapParams

object TwapResultMapper : (TwapInstructionActivity.ResultExtra) -> TwapParams {

    override fun invoke(extra: TwapInstructionActivity.ResultExtra): TwapParams {
        // A null duration stays null rather than getting a default.
        val totalTime = extra.totalTime?.totalSeconds()
        val tradeInterval = extra.tradeInterval?.totalSeconds()
        return TwapParams(totalTime, tradeInterval, extra.policy)
    }
}
