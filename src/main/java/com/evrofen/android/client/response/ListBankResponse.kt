/*
 * Wraps the list of BankAccount entries under the JSON key "accounts". It is parcelled as a count
 * followed by each account's own serialization, and rebuilt by reading that many accounts back.
 */
package com.evrofen.android.client.response

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

data class ListBankResponse @JvmOverloads constructor(
        @JsonProperty("accounts") val accounts: List<BankAccount> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many accounts to read. An empty list
        // writes just 0.
        out.writeInt(this.accounts.size)
        for (account in this.accounts) {
            account.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<ListBankResponse> {
        override fun newArray(size: Int): Array<ListBankResponse?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ListBankResponse {
            val bankAccountsSize = parcel.readInt()
            val bankAccounts = ArrayList<BankAccount>(bankAccountsSize)
            for (i in 0 until bankAccountsSize) {
                // Each read must consume exactly what BankAccount.writeToParcel wrote, or every
                // later account is misread.
                val accountFromParcel = BankAccount.CREATOR.createFromParcel(parcel)
                bankAccounts.add(accountFromParcel)
            }
            return ListBankResponse(bankAccounts)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListBankResponse> = Creator()
    }
}
