/*
 * Lists the stakeable tokens, each with its full name, symbol, an unstakeable flag and three fixed
 * text strings. Parcels carry only the constant name, so every property comes back from the enum
 * itself.
 */
package com.evrofen.android.client.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

enum class StakeableToken(val fullName: String,
                          val symbol: String,
                          val unstakeable: Boolean,
                          val startText: String,
                          val endText: String,
                          val durationText: String
) : Parcelable {
    /**
     * AVAX is the only token whose unstakeable flag is false; its duration text gives a fixed
     * fourteen days.
     */
    @JsonProperty("avax") AVAX("Avalanche", "avax", false, "Staked ~15 minutes after submission", "Amount unstaked and rewards credited", "Staked for 14 days from start"),
    @JsonProperty("dot") DOT("Polkadot", "dot", true, "Staked ~24 hours after submission", "Amount unstaked and rewards credited", "Staked until you request to unstake"),
    @JsonProperty("eth") ETH("Ethereum", "eth", true, "Staked ~24 hours after submission", "Amount unstaked and rewards credited", "Staked until you request to unstake");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StakeableToken> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes just the name, e.g. "ETH", not the symbol "eth".
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<StakeableToken> {
        /**
         * valueOf needs the exact constant name and throws if no constant matches it.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString())
        override fun newArray(size: Int): Array<StakeableToken?> = arrayOfNulls(size)
    }
}
