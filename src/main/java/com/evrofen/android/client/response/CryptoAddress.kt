package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A deposit address for a currency.
 *
 * @property currency currency acronym or symbol such as BTC but not Bitcoin
 */
data class CryptoAddress(

    /** Currency code such as "BTC" */
    @JsonProperty("currency")
    val currency: String,

    /** Address to transfer coins to */
    @JsonProperty("address")
    val address: String

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(currency)
            writeString(address)
        }
    }

    companion object CREATOR : Parcelable.Creator<CryptoAddress> {
        /**
         * Both strings are always written non-null, so the !! assertions hold for parcels from
         * writeToParcel. They must be read in the same order, currency then address.
         */
        override fun createFromParcel(parcel: Parcel) = CryptoAddress(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CryptoAddress?> = arrayOfNulls(size)
    }

}
