/*
 * Wraps a list of linked banks taken from the "usd" or "USD" JSON key and parcels it as a count
 * followed by each bank's own fields. bank() picks the first entry.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

data class BankAccountResponse(
    @param:JsonAlias("USD")
    @param:JsonProperty("usd")
    val banks: List<LinkedBank> = emptyList(),
):Parcelable{
    /**
     * Returns null when the list is empty.
     */
    fun bank(): LinkedBank? {
        return banks.firstOrNull()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells Creator how many bank records follow in the parcel.
        parcel.writeInt(banks.size)
        for (bank in banks){
            bank.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<BankAccountResponse> {
        override fun createFromParcel(parcel: Parcel): BankAccountResponse {
            // A count of 0 gives an empty list, and a count of 2 reads two LinkedBank records in a
            // row.
            val size = parcel.readInt()
            return BankAccountResponse(ArrayList<LinkedBank>(size).apply {
                for (i in 0..<size){
                    add(LinkedBank.CREATOR.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<BankAccountResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountResponse> = Creator()
    }
}
