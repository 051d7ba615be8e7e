/*
 * Holds one user account as read from JSON and lets Android pass it between components through a
 * Parcel. writeToParcel writes the scalar fields in a fixed order, then the balance count and each
 * balance. CREATOR reads them back in exactly that order, so a change to the fields must be made
 * on both sides alike.
 */
package com.evrofen.android.client.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class UserAccount(
  @JsonProperty("uaid")
  val uaid: String,
  @JsonProperty("legal_entity_name")
  val legalEntityName: String,
  val type: String,
  @JsonProperty("state_code")
  val stateCode: String?,
  @JsonProperty("country_code")
  val countryCode: String?,
  val name: String,
  val username: String,
  @JsonProperty("is_primary_account")
  val primaryAccount: Boolean,
  val balances: List<UserAccountBalance>
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserAccount> = object : Parcelable.Creator<UserAccount> {
      override fun createFromParcel(parcel: Parcel): UserAccount {
        // Reads must follow writeToParcel's order; required fields are asserted with !!, so a null
        // read for any of them throws.
        return UserAccount(
          uaid = parcel.readString()!!,
          legalEntityName = parcel.readString()!!,
          type = parcel.readString()!!,
          stateCode = parcel.readString(),
          countryCode = parcel.readString(),
          name = parcel.readString()!!,
          username = parcel.readString()!!,
          primaryAccount = parcel.readInt() != 0,
          balances = parcel.readInt().let { count ->
            ArrayList<UserAccountBalance>(count).apply {
              // Each balance is rebuilt by UserAccountBalance's own creator, which consumes just
              // the values its writeToParcel wrote.
              repeat(count) {
                add(UserAccountBalance.CREATOR.createFromParcel(parcel))
              }
            }
          }
        )
      }
      override fun newArray(size: Int): Array<UserAccount?> {
        return Array(size) { null }
      }
    }
  }
  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uaid)
    parcel.writeString(legalEntityName)
    parcel.writeString(type)
    // Nullable fields go through writeString as they are, which is why their readers carry no !!
    // assertion.
    parcel.writeString(stateCode)
    parcel.writeString(countryCode)
    parcel.writeString(name)
    parcel.writeString(username)
    // The flag travels as an int, 1 for true and 0 for false; the reader treats any nonzero value
    // as true.
    parcel.writeInt(if (primaryAccount) 1 else 0)
    // The size goes first so the reader knows how many balances follow; an empty list writes only
    // 0.
    parcel.writeInt(balances.size)
    for (balance in balances) {
      balance.writeToParcel(parcel, flags)
    }
  }
}
