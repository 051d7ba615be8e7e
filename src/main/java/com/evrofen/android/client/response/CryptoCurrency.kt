/*
 * Holds one currency record that Jackson maps from JSON by the annotated property names, and
 * copies it through an Android Parcel. writeToParcel writes the fields one after another and
 * CREATOR.createFromParcel reads them back in exactly that order, since a Parcel carries no field
 * names. Adding, removing or reordering a field on only one side shifts every later read. Yes/no
 * flags such as isFiat and canDeposit are stored as Int, not Boolean.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so Kotlin also gives the class a no-argument constructor.
 * tradingEnabled defaults to 1, while every other Int flag defaults to 0.
 */
data class CryptoCurrency(@JsonProperty("id") val id: Long = 0,
                          @JsonProperty("symbol") val symbol: String = "",
                          @JsonProperty("name") val name: String = "",
                          @JsonProperty("is_fiat") val isFiat: Int = 0,
                          @JsonProperty("is_lending_enabled") val isLendingEnabled: Int = 0,
                          @JsonProperty("can_deposit") val canDeposit: Int = 0,
                          @JsonProperty("can_withdraw") val canWithdraw: Int = 0,
                          @JsonProperty("min_withdrawal") val minWithdrawal: Double = 0.0,
                          @JsonProperty("confirmations_needed") val confirmationsNeeded: Int? = 0,
                          @JsonProperty("precision") val precision: Int = 0,
                          @JsonProperty("ascii_sign") val asciiSign: String = "",
                          @JsonProperty("trading_enabled") val tradingEnabled: Int = 1,
                          @JsonProperty("contract_address") val contractAddress: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoCurrency> = object : Parcelable.Creator<CryptoCurrency> {
            override fun createFromParcel(parcel: Parcel): CryptoCurrency {
                // The argument order must mirror writeToParcel. The !! on symbol, name and
                // asciiSign throws if the parcel holds a null string there, whereas
                // contractAddress stays nullable.
                return CryptoCurrency(parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readDouble(),
                        if (parcel.readInt() == 0) {
                            // A flag of 0 means writeToParcel wrote no value, so nothing more is
                            // read for this field.
                            null
                        } else {
                            // A flag of 1 is followed by the value itself, e.g. 1 then 12 gives
                            // confirmationsNeeded = 12.
                            parcel.readInt()
                        },
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString())
            }

            // Parcelable arrays start with null slots, which the caller fills.
            override fun newArray(size: Int): Array<CryptoCurrency?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeString(this.symbol)
        out.writeString(this.name)
        out.writeInt(this.isFiat)
        out.writeInt(this.isLendingEnabled)
        out.writeInt(this.canDeposit)
        out.writeInt(this.canWithdraw)
        out.writeDouble(this.minWithdrawal)
        // A presence flag precedes the nullable value
        if (this.confirmationsNeeded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.confirmationsNeeded)
        }
        out.writeInt(this.precision)
        out.writeString(this.asciiSign)
        out.writeInt(this.tradingEnabled)
        // writeString accepts null, so contractAddress needs no presence flag and is matched by a
        // plain readString.
        out.writeString(this.contractAddress)
    }
}
