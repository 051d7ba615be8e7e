/*
 * Holds a phone number string and an integer confirmation flag mapped from JSON. It flattens both
 * into a Parcel as a string followed by an int, and Creator reads them back in that order.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class UserPhoneNumber(
    @JsonProperty("AccountPhoneNumber") val number: String = "",
    @JsonProperty("IsConfirmed") val confirmed: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeInt(confirmed)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<UserPhoneNumber> = Creator()

    }

    class Creator : Parcelable.Creator<UserPhoneNumber> {
        override fun newArray(size: Int): Array<UserPhoneNumber?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): UserPhoneNumber {
            // number is non-null when it is written, so the !! on readString holds for any parcel
            // that writeToParcel produced.
            return UserPhoneNumber(parcel.readString()!!, parcel.readInt())
        }

    }
}
