/*
 * Holds a trade order's USD amount, crypto amount, price, symbol and input AssetRole, and flattens
 * them into a Parcel. writeToParcel writes the three BigDecimals, then the symbol, then the enum
 * constant's name; the nested creator reads them back in that same order and rebuilds the record.
 */
package com.evrofen.android.app.model.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import unnamed.AssetRole

data class BasicTradeOrder(val usd: BigDecimal,
                           val crypto: BigDecimal,
                           val price: BigDecimal,
                           val symbol: String,
                           val input: AssetRole) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(usd)
        out.writeSerializable(crypto)
        out.writeSerializable(price)
        out.writeString(symbol)
        // The enum is stored by name, so renaming an AssetRole constant makes parcels written
        // under the old name unreadable.
        out.writeString(input.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BasicTradeOrder> = BasicTradeOrderCreator()

    }

    class BasicTradeOrderCreator : Parcelable.Creator<BasicTradeOrder> {

        override fun createFromParcel(parcel: Parcel): BasicTradeOrder {
            val usdValue: BigDecimal = parcel.readSerializable() as BigDecimal
            val cryptoValue: BigDecimal = parcel.readSerializable() as BigDecimal
            val priceValue: BigDecimal = parcel.readSerializable() as BigDecimal
            val symbolValue: String = parcel.readString()!!
            // valueOf throws IllegalArgumentException when the stored name matches no AssetRole
            // constant.
            val inputValue: AssetRole = AssetRole.valueOf(parcel.readString()!!)

            return BasicTradeOrder(usdValue, cryptoValue, priceValue, symbolValue, inputValue)
        }

        override fun newArray(size: Int): Array<BasicTradeOrder?> {
            return arrayOfNulls(size)
        }

    }
}
