/*
 * Pairs a BigDecimal balance with a Double percentage, both zero by default, and makes the pair
 * Parcelable.
 */
package com.evrofen.android.app.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PortfolioBalance(
  val balance: BigDecimal = BigDecimal.ZERO,
  val percentage: Double = 0.toDouble()
) : Parcelable {

  /* parcelable */

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    // Parcel has no BigDecimal method, so the balance goes through Java serialization.
    // createFromParcel casts readSerializable() back to BigDecimal, which must follow this same
    // order.
    writeSerializable(balance)
    writeDouble(percentage)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PortfolioBalance> = PortfolioBalanceCreator()
  }
}

private class PortfolioBalanceCreator : Parcelable.Creator<PortfolioBalance> {

  /* creator */

  override fun createFromParcel(source: Parcel) = source.run {
    PortfolioBalance(
      balance = readSerializable() as BigDecimal,
      percentage = readDouble()
    )
  }

  override fun newArray(size: Int): Array<PortfolioBalance?> = Array(size = size, init = { null })
}
