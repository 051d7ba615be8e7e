/*
 * Holds an email, four integer alert and notification flags, and a nullable routing preference
 * mapped from JSON, and makes them Parcelable. The parcel is positional: writeToParcel emits a
 * string, four ints, then a string, and createFromParcel must read them in exactly that order.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class UserSettings(
    @JsonProperty("email") val email: String = "",
    @JsonProperty("alertOrderCompleted") val alertOrderCompleted: Int = 0,
    @JsonProperty("alertOrderCanceled") val alertOrderCanceled: Int = 0,
    @JsonProperty("dailySummary") val dailySummary: Int = 0,
    @JsonProperty("fillNotifications") val fillNotifications: Int = 0,
    @JsonProperty("routingPreference") val routingPreference: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeInt(alertOrderCompleted)
        out.writeInt(alertOrderCanceled)
        out.writeInt(dailySummary)
        out.writeInt(fillNotifications)
        // routingPreference may be null, but writeString accepts null and readString returns it,
        // so the nullable parameter round-trips.
        out.writeString(routingPreference)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<UserSettings> = Creator()

    }

    class Creator : Parcelable.Creator<UserSettings> {
        override fun newArray(size: Int): Array<UserSettings?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): UserSettings {
            // email is declared non-null, so readString()!! can only throw on a parcel not written
            // by this class.
            return UserSettings(parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                        parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString())
        }

    }
}
