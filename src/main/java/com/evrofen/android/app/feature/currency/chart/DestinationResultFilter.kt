/*
 * Returns true only when a Parcelable is a DestinationInstructionActivity.ResultExtra, the type
 * that DestinationResultExtractor reads.
 */
package com.evrofen.android.app.feature.currency.chart

import android.os.Parcelable
import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationInstructionActivity

object DestinationResultFilter : (Parcelable) -> Boolean {

    override operator fun invoke(it: Parcelable): Boolean {
        return it is DestinationInstructionActivity.ResultExtra
    }
}
