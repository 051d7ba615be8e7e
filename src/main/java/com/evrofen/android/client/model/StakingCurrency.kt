/*
 * Carries a stakeable currency's staking limits, read from JSON through Jackson property names and
 * passed between Android components as a Parcelable. The secondary constructor and writeToParcel
 * must handle fields in the same order: the currency first through StakeableToken's own parcel
 * code, then the amount as a Serializable, then the three optional minute counts.
 */
package com.evrofen.android.client.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class StakingCurrency(
		@JsonProperty(value = "currency")                   val currency: StakeableToken,
		@JsonProperty(value = "min_stake_amount")           val minStakeAmount: BigDecimal,
		@JsonProperty(value = "min_stake_period_minutes")   val minStakePeriodMinutes: Int? = null,
		@JsonProperty(value = "stake_bonding_period_minutes")   val stakeBondingPeriodMinutes: Int? = null,
		@JsonProperty(value = "stake_unbonding_period_minutes") val stakeUnbondingPeriodMinutes: Int? = null
): Parcelable {
	/**
	 * Each optional Int is read as a flag and then, only when the flag is nonzero, as its value.
	 */
	constructor(parcel: Parcel) : this(
			StakeableToken.CREATOR.createFromParcel(parcel),
			parcel.readSerializable() as  BigDecimal,
			if( parcel.readInt() == 0 ) null else parcel.readInt(),
			if( parcel.readInt() == 0 ) null else parcel.readInt(),
			if( parcel.readInt() == 0 ) null else parcel.readInt()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		currency.writeToParcel(parcel, flags)
		parcel.writeSerializable(minStakeAmount)
		// Null writes a single 0, while a value such as 30 writes 1 then 30, so a reader takes one
		// or two ints per field.
		if( minStakePeriodMinutes == null ) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(minStakePeriodMinutes)
		}
		if( stakeBondingPeriodMinutes == null ) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(stakeBondingPeriodMinutes)
		}
		if( stakeUnbondingPeriodMinutes == null ) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(stakeUnbondingPeriodMinutes)
		}
	}

	override fun describeContents(): Int {
		return 0
	}


	companion object CREATOR : Parcelable.Creator<StakingCurrency> {
		override fun createFromParcel(parcel: Parcel): StakingCurrency {
			return StakingCurrency(parcel)
		}

		override fun newArray(size: Int): Array<StakingCurrency?> {
			return arrayOfNulls(size)
		}
	}


}
