/*
 * Maps JSON routing choices to constants and parcels them by constant name.
 */
package com.evrofen.android.client.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

enum class RoutingOption : Parcelable {
    /**
     * JSON names differ from constant names: "Fast" is SPEED, "BestPrice" is PRICE.
     */
    @JsonProperty("Fast") SPEED,
    @JsonProperty("BestPrice") PRICE;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutingOption> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<RoutingOption> {
        /**
         * valueOf throws for a name that matches no constant, so renaming a constant breaks
         * reading older parcels.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString())
        override fun newArray(size: Int): Array<RoutingOption?> = arrayOfNulls(size)
    }
}
