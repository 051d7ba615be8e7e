/*
 * A bank-account record filled from JSON by Jackson that can also travel between Android
 * components as a Parcelable. The JSON key "subtype" fills currency. writeToParcel writes the
 * fields in declaration order, with the two enums stored by name. Creator reads them back in that
 * same order, so any field added, removed or reordered must change both sides together.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.BankAccountStatus
import com.evrofen.android.client.model.BankAccountType

data class LinkedBank(
        @JsonProperty("id") val id: String = "",
        @JsonProperty("status") val status: BankAccountStatus = BankAccountStatus.PENDING,
        @JsonProperty("requires_verification") val requiresVerification: Int = 0,
        @JsonProperty("requires_support") val requiresSupport: Int = 0,
        @JsonProperty("routing_number") val routingNumber: String? = null,
        @JsonProperty("account_number") val accountNumber: String = "",
        @JsonProperty("name") val name: String? = null,
        @JsonProperty("bank_name") val bankName: String = "",
        @JsonProperty("subtype") val currency: String = "usd",
        @JsonProperty("type") val type: BankAccountType = BankAccountType.CHECKING
) : Parcelable {
    /**
     * True only when status is PENDING and both flags are 0. For example, PENDING with
     * requiresSupport = 1 gives false, and so does any other status with both flags at 0.
     */
    fun awaitingMicroDeposits(): Boolean {
        return when {
            this.status == BankAccountStatus.PENDING && this.requiresSupport == 0 && this.requiresVerification == 0 -> true
            else -> false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        // The name is read back with valueOf, which throws IllegalArgumentException if no constant
        // of that name exists.
        out.writeString(this.status.name)
        out.writeInt(this.requiresVerification)
        out.writeInt(this.requiresSupport)
        // routingNumber and name may be null. writeString accepts null, and the reader leaves only
        // these two reads without !!.
        out.writeString(this.routingNumber)
        out.writeString(this.accountNumber)
        out.writeString(this.name)
        out.writeString(this.bankName)
        out.writeString(this.currency)
        out.writeString(this.type.name)
    }

    class Creator : Parcelable.Creator<LinkedBank> {
        override fun createFromParcel(parcel: Parcel): LinkedBank {
            // The arguments are positional and must match the write order. Each read with !!
            // throws NullPointerException if it returns null.
            return LinkedBank(
                    parcel.readString()!!,
                    BankAccountStatus.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    BankAccountType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LinkedBank?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkedBank> = Creator()
    }

}
