/*
 * Returns true only when a Parcelable is a TwapInstructionActivity.ResultExtra; any other
 * Parcelable yields false.
 */
package com.evrofen.android.app.feature.currency.chart

import android.os.Parcelable
import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapInstructionActivity

object TwapResultFilter : (Parcelable) -> Boolean {

    override operator fun invoke(it: Parcelable): Boolean {
        return it is TwapInstructionActivity.ResultExtra
    }
}
