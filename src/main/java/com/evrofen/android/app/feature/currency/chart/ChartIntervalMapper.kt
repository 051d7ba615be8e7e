package com.evrofen.android.app.feature.currency.chart

import unnamed.ChartInterval

class ChartIntervalMapper : (String) -> ChartInterval {

    override operator fun invoke(item: String): ChartInterval {
        val result = ChartInterval.byLabel[item]
        // Unknown labels fall back to the one-minute interval instead of failing.
        return result ?: ChartInterval.MINUTE_1
    }
}
