/*
 * Lists the main screen's tabs and makes them Parcelable by writing each constant's name and
 * reading it back with valueOf, so a null or unknown name throws. CREATOR is exposed as a static
 * field for the Parcelable framework.
 */
package com.evrofen.android.app.feature.main

import android.os.Parcel
import android.os.Parcelable

enum class MainTab : Parcelable {
  HOME,
  STAKING,
  WALLET,
  ACCOUNT;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(name)
  }

  object ParcelCreator : Parcelable.Creator<MainTab> {
    override fun createFromParcel(source: Parcel): MainTab {
      return valueOf(source.readString()!!)
    }

    override fun newArray(size: Int): Array<MainTab?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MainTab> = ParcelCreator
  }
}
