/*
 * Joins a currency with an optional ticker and an optional trading pair, and parcels all three as
 * one nested stream. The currency's own fields come first, then, for the ticker and then the pair,
 * an Int flag of 1 and the nested content, or just 0 when absent. createFromParcel reads back in
 * that same order.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class CryptoCurrencyTicker(val currency: CryptoCurrency,
                                val ticker: Ticker? = null,
                                val pair: CurrencyPair? = null) : Parcelable {

    /**
     * Gives the ticker's last price, or BigDecimal.ZERO when either the ticker or its last value
     * is null.
     */
    fun price(): BigDecimal =
        if (ticker?.last != null) {
            ticker.last!!
        } else {
            BigDecimal.ZERO
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoCurrencyTicker> = object : Parcelable.Creator<CryptoCurrencyTicker> {
            override fun createFromParcel(parcel: Parcel): CryptoCurrencyTicker {
                // Reading the currency first consumes exactly the fields CryptoCurrency wrote,
                // which leaves the parcel at the ticker's presence flag.
                return CryptoCurrencyTicker(
                        CryptoCurrency.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Ticker.CREATOR.createFromParcel(parcel)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            CurrencyPair.CREATOR.createFromParcel(parcel)
                        })
            }

            override fun newArray(size: Int): Array<CryptoCurrencyTicker?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The currency is written with no presence flag because it is never null, matching the
        // direct read in createFromParcel.
        this.currency.writeToParcel(out, flags)
        if (this.ticker == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.ticker.writeToParcel(out, flags)
        }
        if (this.pair == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.pair.writeToParcel(out, flags)
        }
    }
}
