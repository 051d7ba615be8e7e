/*
 * Fetches the screen's Extra parcelable from the presenter's intent.
 */
package com.evrofen.android.app.feature.currency.chart

import android.os.Parcelable

class ExtraLoader(val presenter: CurrencyChartPresenter) : () -> CurrencyChartActivity.Extra {

    override fun invoke(): CurrencyChartActivity.Extra {
        // An absent key throws RuntimeException naming the expected type, and a Parcelable of
        // another type fails at the cast below.
        val extra = presenter.intent.getParcelableExtra<Parcelable>("extra_key")
            ?: throw RuntimeException(
                "Missing `extra` key of type=${CurrencyChartActivity.Extra::class.java}"
            )
        return extra as CurrencyChartActivity.Extra
    }
}
