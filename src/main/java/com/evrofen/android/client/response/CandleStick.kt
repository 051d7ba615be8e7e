package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * A candlestick for a single trading period.
 *
 * @property startTime start of the candlestick time range
 * @property lowPrice lowest price for the trading period
 * @property highPrice highest price for the trading period
 * @property openPrice price at the start of the trading period
 * @property closePrice price at the end of the trading period
 * @property volume amount of trading that took place for the trading period
 * @property vwap average price weighted by volume for the trading period
 * @property candlePeriod duration of the candlestick
 * @property trades number of trades that occurred for the trading period
 */
data class CandleStick (

    @JsonProperty("start_time")
    val startTime: Long,

    @JsonProperty("low_price")
    val lowPrice: BigDecimal,

    @JsonProperty("high_price")
    val highPrice: BigDecimal,

    @JsonProperty("open_price")
    val openPrice: BigDecimal,

    @JsonProperty("close_price")
    val closePrice: BigDecimal,

    @JsonProperty("volume")
    val volume: BigDecimal,

    @JsonProperty("vwap")
    val vwap: BigDecimal,

    @JsonProperty("candle_period")
    val candlePeriod: Long,

    @JsonProperty("trades")
    val trades: Long

) : Parcelable {


    override fun describeContents() = 0

    /**
     * Fields are written in constructor order. createFromParcel reads them back by position, so
     * adding, removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(startTime)
            // BigDecimal has no dedicated Parcel writer, so it goes through Java serialization,
            // which keeps its exact value and scale.
            writeSerializable(lowPrice)
            writeSerializable(highPrice)
            writeSerializable(openPrice)
            writeSerializable(closePrice)
            writeSerializable(volume)
            writeSerializable(vwap)
            writeLong(candlePeriod)
            writeLong(trades)
        }
    }

    /**
     * The companion object is named CREATOR because Android looks up the creator through a static
     * field with that name.
     */
    companion object CREATOR : Parcelable.Creator<CandleStick> {
        /**
         * Each cast assumes the slot holds a BigDecimal. A parcel written in a different order
         * fails here with ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel) = CandleStick(
            parcel.readLong(),
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readSerializable() as BigDecimal,
            parcel.readLong(),
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<CandleStick?> = arrayOfNulls(size)
    }

}
