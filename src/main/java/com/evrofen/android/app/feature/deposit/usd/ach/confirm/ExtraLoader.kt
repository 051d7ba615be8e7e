/*
 * Supplies the presenter's launch Extra on demand by reading it from the presenter's intent.
 */
package com.evrofen.android.app.feature.deposit.usd.ach.confirm

import android.os.Parcelable

internal class ExtraLoader(private val presenter: UsdAchDepositConfirmPresenter) :
    () -> UsdAchDepositConfirmActivity.Extra {
  override fun invoke(): UsdAchDepositConfirmActivity.Extra {
    // A missing key throws RuntimeException; a Parcelable of another type fails at the cast below
    // with ClassCastException.
    val parcelableExtra = presenter.intent
        .getParcelableExtra<Parcelable>("extra_key") ?: throw
    RuntimeException("Missing `extra` key of type=${UsdAchDepositConfirmActivity.Extra::class.java}")
    return parcelableExtra as UsdAchDepositConfirmActivity.Extra
  }
}
