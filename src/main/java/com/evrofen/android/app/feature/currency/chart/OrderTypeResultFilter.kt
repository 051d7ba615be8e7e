/*
 * Returns true only when a Parcelable is an OrderTypeActivity.ResultExtra, the type that
 * OrderTypeResultExtractor reads.
 */
package com.evrofen.android.app.feature.currency.chart

import android.os.Parcelable
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeActivity

object OrderTypeResultFilter : (Parcelable) -> Boolean {

    override operator fun invoke(it: Parcelable): Boolean {
        return it is OrderTypeActivity.ResultExtra
    }
}
