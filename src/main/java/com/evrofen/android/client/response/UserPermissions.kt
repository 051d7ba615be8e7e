/*
 * Carries six integer permission flags read from JSON by Jackson, each with a constructor default
 * of 0, and makes them Parcelable. The parcel stores bare ints with no keys, so writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class UserPermissions(
    @JsonProperty("allow_withdrawals") val allowWithdrawals: Int = 0,
    @JsonProperty("allow_deposits") val allowDeposits: Int = 0,
    @JsonProperty("allow_trading") val allowTrading: Int = 0,
    @JsonProperty("allow_admin") val allowAdmin: Int = 0,
    @JsonProperty("allow_approver") val allowApprover: Int = 0,
    @JsonProperty("allow_alter_safe") val allowAlterSafe: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the flags in constructor order. createFromParcel reads them back by position, so
     * reordering either side silently swaps permissions.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(allowWithdrawals)
        out.writeInt(allowDeposits)
        out.writeInt(allowTrading)
        out.writeInt(allowAdmin)
        out.writeInt(allowApprover)
        out.writeInt(allowAlterSafe)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<UserPermissions> = Creator()
    }

    class Creator : Parcelable.Creator<UserPermissions> {
        override fun newArray(size: Int): Array<UserPermissions?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): UserPermissions {
            return UserPermissions(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }
    }
}
