/*
 * Holds a duration split into optional days, hours, minutes and seconds and converts it to a total
 * in seconds. It writes itself to a Parcel as four flagged optional ints, which are read back in
 * the same order.
 */
package com.evrofen.android.app.feature.currency.orderoptions.twap

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

data class TradeFrequency(
    val days: Int?,
    val hours: Int?,
    val minutes: Int?,
    val seconds: Int?
) : Parcelable {

    /**
     * Missing parts count as zero, and a zero sum gives null. For example, 1 hour and 30 minutes
     * with days and seconds null gives 3600 + 1800 = 5400.
     */
    fun totalSeconds(): Int? {
        val total = (
            TimeUnit.DAYS.toSeconds((days ?: 0).toLong()) +
                    TimeUnit.HOURS.toSeconds((hours ?: 0).toLong()) +
                    TimeUnit.MINUTES.toSeconds((minutes ?: 0).toLong()) +
                    TimeUnit.SECONDS.toSeconds((seconds ?: 0).toLong())
            ).toInt()

        return if (total == 0) null else total
    }

    companion object {
        @JvmField
        val CREATOR = CreatorImpl()
    }

    class CreatorImpl : Parcelable.Creator<TradeFrequency> {
        override fun createFromParcel(parcel: Parcel) =
            TradeFrequency(
                parcel.readOptionalInt(),
                parcel.readOptionalInt(),
                parcel.readOptionalInt(),
                parcel.readOptionalInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<TradeFrequency>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeOptionalInt(days)
            writeOptionalInt(hours)
            writeOptionalInt(minutes)
            writeOptionalInt(seconds)
        }
    }
}

/**
 * Writes a presence flag first: 0 for null, or 1 followed by the value, so TradeFrequency(null, 2,
 * null, 5) writes 0, 1, 2, 0, 1, 5.
 */
private fun Parcel.writeOptionalInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * Reads the flag, and reads a value only when the flag is non-zero, mirroring writeOptionalInt.
 */
private fun Parcel.readOptionalInt() = if (readInt() == 0) null else readInt()
