/*
 * Holds account balance amounts as longs, with an optional limit and a currency code that defaults
 * to "USD", and packs them into an Android Parcel. Writing and reading follow the same fixed
 * order: available, current, flagged limit, currency.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class BankAccountBalance(
    @param:JsonProperty("available")
    val available: Long = 0,

    @param:JsonProperty("current")
    val current: Long = 0,

    @param:JsonProperty("limit")
    val limit: Long? = null,

    @param:JsonProperty("iso_currency_code")
    val isoCurrencyCode: String = "USD",
): Parcelable{
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(available)
        parcel.writeLong(current)
        // A flag int comes before the nullable limit, so a limit of 500 writes 1 then 500, while
        // null writes only 0.
        if(limit==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeLong(limit)
        }
        parcel.writeString(isoCurrencyCode)
    }

    class Creator : Parcelable.Creator<BankAccountBalance> {
        override fun createFromParcel(parcel: Parcel): BankAccountBalance {
            // The flag is read where writeToParcel put it, and a zero flag yields null without
            // reading a long.
            return BankAccountBalance(
                parcel.readLong(),
                parcel.readLong(),
                if(parcel.readInt()==0) null else parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BankAccountBalance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountBalance> = Creator()
    }
}
