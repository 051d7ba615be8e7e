/*
 * Holds one currency's balance figures, read from JSON through Jackson and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the same field
 * order, because a Parcel is read back sequentially; the CREATOR field is how the Android
 * framework finds the Creator.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

data class Balance(
    @JsonProperty("currency") val currency: String = "btc",
    @JsonProperty("balance") val balance: BigDecimal = ZERO,
    @JsonProperty("available") val available: BigDecimal = ZERO,
    @JsonProperty("held") val hold: BigDecimal = ZERO,
    @JsonProperty("wallet_display_id") val walletDisplayId: String? = null,
    @JsonProperty("borrow_wallet") val borrowWallet: BigDecimal = ZERO,
    @JsonProperty("lending_wallet") val lendingWallet: BigDecimal = ZERO,
    @JsonProperty("trading_wallet") val tradingWallet: BigDecimal = ZERO,
    @JsonProperty("staking_wallet") val stakingWallet: BigDecimal = ZERO,
    @JsonProperty("collateral_wallet") val collateralWallet: BigDecimal = ZERO
) : Parcelable {

    /**
     * Amounts are written as Serializable BigDecimals to keep full precision; walletDisplayId goes
     * as a nullable string, matching readString on the read side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(currency)
        writeSerializable(balance)
        writeSerializable(available)
        writeSerializable(hold)
        writeString(walletDisplayId)
        writeSerializable(borrowWallet)
        writeSerializable(lendingWallet)
        writeSerializable(tradingWallet)
        writeSerializable(stakingWallet)
        writeSerializable(collateralWallet)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Balance> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; currency is asserted
         * non-null with !!, while walletDisplayId may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = Balance(
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal)

        override fun newArray(size: Int) = arrayOfNulls<Balance?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Balance> = Creator()
    }
}
