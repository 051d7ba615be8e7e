/*
 * Holds one wallet's currency balance, read from JSON and carried between Android components as a
 * Parcelable. writeToParcel writes two strings then two doubles, and CREATOR reads them back in
 * the same order; UserAccount nests these records inside its own parcel.
 */
package com.evrofen.android.client.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class UserAccountBalance(
  @JsonProperty("wallet_display_id")
  val walletDisplayId: String,
  val currency: String,
  val balance: Double,
  val available: Double,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserAccountBalance> = object : Parcelable.Creator<UserAccountBalance> {
      override fun createFromParcel(parcel: Parcel): UserAccountBalance {
        return UserAccountBalance(
          walletDisplayId = parcel.readString()!!,
          currency = parcel.readString()!!,
          balance = parcel.readDouble(),
          available = parcel.readDouble()
        )
      }
      override fun newArray(size: Int): Array<UserAccountBalance?> {
        return Array(size) { null }
      }
    }
  }
  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(walletDisplayId)
    parcel.writeString(currency)
    // balance precedes available; swapping them here but not in createFromParcel would exchange
    // the two values.
    parcel.writeDouble(balance)
    parcel.writeDouble(available)
  }
}
