/*
 * Holds exposure and equity amounts read from JSON and carries them between Android components as
 * a Parcelable. writeToParcel and Creator must handle the five amounts in the same order.
 */
package com.evrofen.android.client.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Each amount left out of the constructor call is BigDecimal.ZERO, not null.
 */
data class PostTradeSettlementData(

    @JsonProperty("exposure_limit") val exposureLimit: BigDecimal = BigDecimal.ZERO,

    @JsonProperty("exposure") val exposure: BigDecimal = BigDecimal.ZERO,

    @JsonProperty("available_exposure") val availableExposure: BigDecimal = BigDecimal.ZERO,

    @JsonProperty("equity") val equity: BigDecimal = BigDecimal.ZERO,

    @JsonProperty("equity_for_withdrawals") val equityForWithdrawals: BigDecimal = BigDecimal.ZERO
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostTradeSettlementData> = Creator()
    }

    override fun describeContents() = 0

    /**
     * Each BigDecimal goes through Java serialization, in the order the Creator reads it back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(exposureLimit)
        dest.writeSerializable(exposure)
        dest.writeSerializable(availableExposure)
        dest.writeSerializable(equity)
        dest.writeSerializable(equityForWithdrawals)
    }

    class Creator : Parcelable.Creator<PostTradeSettlementData> {
        /**
         * Reads back in write order; a reordered write would silently swap amounts, since every
         * value is the same type.
         */
        override fun createFromParcel(parcel: Parcel) =
            PostTradeSettlementData(
                exposureLimit = parcel.readSerializable() as BigDecimal,
                exposure = parcel.readSerializable() as BigDecimal,
                availableExposure = parcel.readSerializable() as BigDecimal,
                equity = parcel.readSerializable() as BigDecimal,
                equityForWithdrawals = parcel.readSerializable() as BigDecimal
            )

        override fun newArray(size: Int): Array<PostTradeSettlementData?> = arrayOfNulls(size)
    }
}
