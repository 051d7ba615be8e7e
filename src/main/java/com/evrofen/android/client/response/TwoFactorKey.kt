/*
 * TwoFactorKey carries a two-factor secret and its ttl, read from JSON keys of the same names. It
 * is parcelled as a string followed by a long and rebuilt by Creator.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class TwoFactorKey (

        @JsonProperty("secret")
        val secret: String = "",

        @JsonProperty("ttl")
        val ttl: Long = 0

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes secret first and ttl second, which is the same order createFromParcel reads them.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(secret)
        parcel.writeLong(ttl)
    }

    class Creator : Parcelable.Creator<TwoFactorKey> {
        /**
         * readString()!! throws if the parcel holds a null string where secret should be.
         */
        override fun createFromParcel(parcel: Parcel): TwoFactorKey = TwoFactorKey(
                parcel.readString()!!, parcel.readLong())

        override fun newArray(size: Int): Array<TwoFactorKey?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * CREATOR must be a static field for Android to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFactorKey> = Creator()
    }

}
