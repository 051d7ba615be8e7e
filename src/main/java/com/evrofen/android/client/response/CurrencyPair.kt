/*
 * Holds the four strings that describe a trading pair, mapped from JSON by Jackson. They are
 * parceled in declaration order and read back in that same order.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class CurrencyPair(@JsonProperty("formatted_symbol") val formattedSymbol: String,
                        @JsonProperty("symbol") val symbol: String,
                        @JsonProperty("base") val base: String,
                        @JsonProperty("quote") val quote: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyPair> = object : Parcelable.Creator<CurrencyPair> {
            override fun createFromParcel(parcel: Parcel): CurrencyPair {
                // Each !! throws if the parcel holds a null string, so none of the four fields can
                // travel as null.
                return CurrencyPair(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CurrencyPair?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the argument order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.formattedSymbol)
        out.writeString(this.symbol)
        out.writeString(this.base)
        out.writeString(this.quote)
    }
}
