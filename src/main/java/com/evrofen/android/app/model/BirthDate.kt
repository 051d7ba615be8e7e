/*
 * Holds a year, month and day as plain Ints, each defaulting to 0, and passes them through a
 * Parcel.
 */
package com.evrofen.android.app.model

import android.os.Parcel
import android.os.Parcelable

data class BirthDate(
  val year: Int = 0,
  val month: Int = 0,
  val day: Int = 0
) : Parcelable {

  /* parcelable */

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    // All three values are Ints, so the reader must take them in this same order. A mismatch would
    // swap values without raising any error.
    writeInt(year)
    writeInt(month)
    writeInt(day)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BirthDate> = BirthDateCreator()
  }
}

private class BirthDateCreator : Parcelable.Creator<BirthDate> {

  /* creator */

  override fun createFromParcel(source: Parcel) = source.run {
    BirthDate(
      year = readInt(),
      month = readInt(),
      day = readInt()
    )
  }

  override fun newArray(size: Int): Array<BirthDate?> = Array(size = size, init = { null })
}
