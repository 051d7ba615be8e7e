/*
 * Maps a granularity label to its Granularity and falls back to MINUTE_1 for any unknown label.
 */
package com.evrofen.android.app.feature.currency.chart

import unnamed.Granularity

class ChartIntervalMapper : (String) -> Granularity {

    override operator fun invoke(item: String): Granularity {
        val result = Granularity.byLabel[item]
        return result ?: Granularity.MINUTE_1
    }
}
