/*
 * Holds a person's bank account details and carries them between Android components as a
 * Parcelable. writeToParcel writes the nine fields in declaration order, and BankInfoCreator reads
 * them back in that same order. Adding or moving a field therefore means changing both places
 * together.
 */
package com.evrofen.android.app.model

import android.os.Parcel
import android.os.Parcelable
import com.evrofen.android.client.model.BankAccountType
import unnamed.BankCountryType
import unnamed.BankOwnerType

data class BankInfo(
  val firstName: String = "",
  val lastName: String = "",
  val countryType: BankCountryType = BankCountryType.US,
  val ownerType: BankOwnerType = BankOwnerType.INDIVIDUAL,
  val accountType: BankAccountType = BankAccountType.CHECKING,
  val routingNumber: String? = null,
  val swiftNumber: String? = null,
  val accountNumber: String = "",
  val memo: String? = null
) : Parcelable {

  /* parcelable */

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeString(firstName)
    writeString(lastName)
    // Enums are written as their constant names. createFromParcel rebuilds them with valueOf,
    // which throws if a name has no matching constant.
    writeString(countryType.name)
    writeString(ownerType.name)
    writeString(accountType.name)
    // routingNumber and swiftNumber may be null, and writeString accepts null. The reader keeps
    // these fields nullable, unlike the fields it reads with !!.
    writeString(routingNumber)
    writeString(swiftNumber)
    writeString(accountNumber)
    writeString(memo)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BankInfo> = BankInfoCreator()
  }
}

private class BankInfoCreator : Parcelable.Creator<BankInfo> {

  /* creator */

  override fun createFromParcel(source: Parcel) = source.run {
    BankInfo(
      firstName = readString()!!,
      lastName = readString()!!,
      countryType = BankCountryType.valueOf(readString()!!),
      ownerType = BankOwnerType.valueOf(readString()!!),
      accountType = BankAccountType.valueOf(readString()!!),
      routingNumber = readString(),
      swiftNumber = readString(),
      accountNumber = readString()!!,
      memo = readString()
    )
  }

  override fun newArray(size: Int): Array<BankInfo?> = Array(size = size, init = { null })
}
