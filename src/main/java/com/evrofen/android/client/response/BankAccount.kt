/*
 * Holds one bank account's fields, parsed from JSON through the Jackson property names, and
 * flattens it into an Android Parcel. Missing JSON fields fall back to empty strings for id, mask
 * and name, and to null for the three optional strings. writeToParcel writes the six strings in
 * declaration order and then the nested balance's fields, and Creator reads them back in that same
 * order, so the two must always change together.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class BankAccount(
    @param:JsonProperty("account_id")
    val accountId: String = "",

    @param:JsonProperty("mask")
    val mask: String = "",

    @param:JsonProperty("name")
    val name: String = "",

    @param:JsonProperty("official_name")
    val officialName: String? = null,

    @param:JsonProperty("subtype")
    val subtype: String? = null,

    @param:JsonProperty("type")
    val type: String? = null,

    @param:JsonProperty("balances")
    val balances: BankAccountBalance = BankAccountBalance(),
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(mask)
        parcel.writeString(name)
        parcel.writeString(officialName)
        parcel.writeString(subtype)
        parcel.writeString(type)
        // The balance is written inline with no marker, so the reader must call the balance
        // creator at exactly this position.
        balances.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<BankAccount> {
        override fun createFromParcel(parcel: Parcel): BankAccount {
            // Arguments are positional in constructor order; the first three use !! because
            // writeToParcel only stores non-null strings there.
            return BankAccount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                BankAccountBalance.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BankAccount?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccount> = Creator()
    }
}
