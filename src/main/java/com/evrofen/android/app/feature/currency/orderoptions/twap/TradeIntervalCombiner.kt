/*
 * Combines four optional day, hour, minute and second values into a TradeFrequency by calling
 * orNull on each; the activity uses it for the trade-interval fields.
 */
package com.evrofen.android.app.feature.currency.orderoptions.twap

import unnamed.Option

object TradeIntervalCombiner : (Option<Int>, Option<Int>, Option<Int>, Option<Int>) -> TradeFrequency {
    override fun invoke(
        d: Option<Int>,
        h: Option<Int>,
        m: Option<Int>,
        s: Option<Int>
    ) = TradeFrequency(
        d.orNull(),
        h.orNull(),
        m.orNull(),
        s.orNull()
    )
}
