/*
 * Holds a source and a destination, each with a label, as four required Strings that can be sent
 * through a Parcel.
 */
package com.evrofen.android.app.model

import android.os.Parcel
import android.os.Parcelable

data class TransferAddress(
  val fromLabel: String,
  val from: String,
  val toLabel: String,
  val to: String
) : Parcelable {

  /* parcelable */

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    // The fields are written in the order fromLabel, from, toLabel, to. All four are Strings, so
    // the reader must match this order, or values would swap silently.
    writeString(fromLabel)
    writeString(from)
    writeString(toLabel)
    writeString(to)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransferAddress> = TransferAddressCreator()
  }
}

private class TransferAddressCreator : Parcelable.Creator<TransferAddress> {

  /* creator */

  override fun createFromParcel(source: Parcel) = source.run {
    TransferAddress(
      fromLabel = readString()!!,
      from = readString()!!,
      toLabel = readString()!!,
      to = readString()!!
    )
  }

  override fun newArray(size: Int): Array<TransferAddress?> = Array(size = size, init = { null })
}
