/*
 * Pairs a payment method id with the linked bank account and parcels them as the id string
 * followed by the account's inline fields. Creator depends on this order.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class BankPlaidLinkResponse (
    @param:JsonProperty("payment_method_id")
    val paymentMethodId: String = "",

    @param:JsonProperty("account")
    val account: BankAccount = BankAccount(),
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethodId)
        // The account's fields follow the id directly, so reading must begin with the id string.
        account.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<BankPlaidLinkResponse> {
        override fun createFromParcel(parcel: Parcel): BankPlaidLinkResponse {
            // Reads in write order: the id, then the nested account through its own creator.
            return BankPlaidLinkResponse(
                parcel.readString()!!,
                BankAccount.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BankPlaidLinkResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankPlaidLinkResponse> = Creator()
    }
}
