/*
 * Models one staking ledger entry, either a stake or a reward, read from JSON and parcelled
 * between Android components. Writing to and reading from a parcel follow one fixed field order,
 * with dates and amounts as Serializable values, the token through StakeableToken's parcel code,
 * and both enums by name. Three derived flags, activeStaking, reward and history, sort entries by
 * type and status without storing anything.
 */
package com.evrofen.android.client.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import org.joda.time.DateTime

data class StakingTransaction(
        @JsonProperty(value = "id")                                   val id: Long,
        @JsonProperty(value = "atx_id")                               val atxId: Long,
        @JsonProperty(value = "stake_start")                          val stakeStart: DateTime? = null,
        @JsonProperty(value = "stake_end")                            val stakeEnd: DateTime? = null,
        @JsonProperty(value = "staked_reward_amount")                 val stakedRewardAmount: BigDecimal? = null,
        @JsonProperty(value = "staked_auto_restake")                  val stakedAutoRestake: BigDecimal? = null,
        @JsonProperty(value = "amount")                               val amount: BigDecimal? = null,
        @JsonProperty(value = "date_added")                           val dateAdded: DateTime = DateTime.now(),
        @JsonProperty(value = "date_updated")                         val dateUpdated: DateTime = DateTime.now(),
        @JsonProperty(value = "currency_symbol")                      val token: StakeableToken,
        @JsonProperty(value = "status")                               val status: StakeTransactionStatus,
        @JsonProperty(value = "type")                                   val type: StakingTransactionType = StakingTransactionType.STAKE
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly. The nullable casts rely on writeSerializable
     * accepting null and readSerializable returning it, while dateAdded and dateUpdated are cast
     * as non-null. A missing enum string fails at !!, and valueOf throws on a name the enum does
     * not know.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readSerializable() as DateTime?,
            parcel.readSerializable() as DateTime?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as DateTime,
            parcel.readSerializable() as DateTime,
            StakeableToken.CREATOR.createFromParcel(parcel),
            StakeTransactionStatus.valueOf( parcel.readString()!!),
            StakingTransactionType.valueOf( parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(atxId)
        parcel.writeSerializable(stakeStart)
        parcel.writeSerializable(stakeEnd)
        parcel.writeSerializable(stakedRewardAmount)
        parcel.writeSerializable(stakedAutoRestake)
        parcel.writeSerializable(amount)
        parcel.writeSerializable(dateAdded)
        parcel.writeSerializable(dateUpdated)
        token.writeToParcel(parcel, flags)
        // Enums are written as their constant names, which the parcel constructor turns back into
        // constants with valueOf.
        parcel.writeString(status.name)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True for non-reward entries whose status is not UNSTAKED, STAKE_FAILED, UNSTAKE_FAILED or
     * CANCELED, so a STAKE entry that has been UNSTAKED is not active.
     */
    val activeStaking: Boolean
        get() {
            return type != StakingTransactionType.REWARD && status !in listOf(StakeTransactionStatus.UNSTAKED, StakeTransactionStatus.STAKE_FAILED, StakeTransactionStatus.UNSTAKE_FAILED, StakeTransactionStatus.CANCELED)
        }

    val reward: Boolean
        get() {
            return type == StakingTransactionType.REWARD
        }

    /**
     * Rewards always count here, and other entries count unless they failed or were canceled, so
     * an UNSTAKED stake is history but not active, and a CANCELED stake is neither.
     */
    val history: Boolean
        get() {
            return reward || status !in listOf(StakeTransactionStatus.STAKE_FAILED, StakeTransactionStatus.UNSTAKE_FAILED, StakeTransactionStatus.CANCELED)
        }

    companion object CREATOR : Parcelable.Creator<StakingTransaction> {
        override fun createFromParcel(parcel: Parcel): StakingTransaction {
            return StakingTransaction(parcel)
        }

        override fun newArray(size: Int): Array<StakingTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
