/*
 * Returns true only when a Parcelable is a RoutingOptionsActivity.ResultExtra; any other result
 * type yields false.
 */
package com.evrofen.android.app.feature.currency.chart

import android.os.Parcelable
import com.evrofen.android.app.feature.currency.orderoptions.routing.RoutingOptionsActivity

object RoutingResultFilter : (Parcelable) -> Boolean {

    override operator fun invoke(it: Parcelable): Boolean {
        return it is RoutingOptionsActivity.ResultExtra
    }
}
