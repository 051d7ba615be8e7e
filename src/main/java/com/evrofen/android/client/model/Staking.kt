/*
 * Holds a staking id read from JSON and parcels it as one long value.
 */
package com.evrofen.android.client.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing id means 0L.
 */
data class Staking(
        @JsonProperty("id")
        val id: Long = 0L
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    class Creator : Parcelable.Creator<Staking> {
        /**
         * Passes the single long back to the constructor, so any added field needs matching write
         * and read steps.
         */
        override fun createFromParcel(parcel: Parcel) = Staking(parcel.readLong())
        override fun newArray(size: Int): Array<Staking?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field for Android's lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Staking> = Creator()
    }
}
