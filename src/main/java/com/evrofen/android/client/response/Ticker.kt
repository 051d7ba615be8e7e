/*
 * Ticker holds one market quote read from JSON by Jackson, where each property maps to the key in
 * its annotation. Every property defaults to zero, an empty string or, for timestamp, null. To
 * pass a Ticker between Android components, writeToParcel flattens it, Creator rebuilds it, and
 * CREATOR exposes Creator to the framework. The write and read steps must list the twelve fields
 * in the same order.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

import org.joda.time.DateTime

data class Ticker(

        @JsonProperty("amount")
        val amount: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("exchange")
        val exchange: String = "",

        @JsonProperty("high")
        val high: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("last")
        val last: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("low")
        val low: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("open")
        val open: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("pair")
        val pair: String = "",

        @JsonProperty("route")
        val route: String = "",

        @JsonProperty("source")
        val source: String = "",

        @JsonProperty("volume")
        val volume: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("vwap")
        val vwap: BigDecimal = BigDecimal.ZERO,

        @JsonProperty("timestamp")
        val timestamp: DateTime? = null

) : Parcelable {

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Treats the last value as the price, so price() and last always agree.
     */
    fun price(): BigDecimal {
        return last
    }

    /**
     * The order here must match createFromParcel. BigDecimal and DateTime travel by Java
     * serialization. A null timestamp is written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeSerializable(amount)
        parcel.writeString(exchange)
        parcel.writeSerializable(high)
        parcel.writeSerializable(last)
        parcel.writeSerializable(low)
        parcel.writeSerializable(open)
        parcel.writeString(pair)
        parcel.writeString(route)
        parcel.writeString(source)
        parcel.writeSerializable(volume)
        parcel.writeSerializable(vwap)
        parcel.writeSerializable(timestamp)
    }

    class Creator : Parcelable.Creator<Ticker> {
        /**
         * The readString()!! calls throw if a null string was read. The casts to BigDecimal throw
         * if the stored value is missing.
         */
        override fun createFromParcel(parcel: Parcel): Ticker = Ticker(
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as DateTime?
        )

        /**
         * Returns an array of the requested size with every slot null, ready for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<Ticker?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Ticker> = Creator()
    }

}
