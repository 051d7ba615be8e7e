/*
 * Lists the execution policies, each with a title and a description string resource, and carries
 * them through a Parcel by constant name.
 */
package com.evrofen.android.app.feature.currency.orderoptions.twap

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.evrofen.android.R

enum class TradeExecutionPolicy(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
) : Parcelable {
    CONTINUOUS(
        R.string.trade_interval_continuous_title,
        R.string.trade_interval_continuous_description
    ),
    POST_ONLY(
        R.string.trade_interval_post_only_title,
        R.string.trade_interval_post_only_description
    );

    companion object {
        /**
         * Ordinal order is declaration order, so index 0 is CONTINUOUS and index 1 is POST_ONLY;
         * TwapAdapter.selectPolicy looks policies up by this index.
         */
        val sortedPolicies = TradeExecutionPolicy.values().toList().sortedBy { it.ordinal }
        @JvmField
        val CREATOR = CreatorImpl()
    }

    class CreatorImpl : Parcelable.Creator<TradeExecutionPolicy> {
        /**
         * Reads back the name written by writeToParcel; a null string fails the !! check, and an
         * unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = TradeExecutionPolicy.valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TradeExecutionPolicy>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
