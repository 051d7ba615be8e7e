/*
 * Supplies the presenter's lazy extra by reading the Extra parcelable stored under "extra_key" in
 * the presenter's intent. It throws a RuntimeException naming the Extra class when that key is
 * absent.
 */
package com.evrofen.android.app.feature.bank.verifydeposit

class ExtraProvider(
  private val presenter: VerifyBankDepositPresenter
) : Function0<VerifyBankDepositActivity.Extra> {

  override fun invoke() : VerifyBankDepositActivity.Extra {
    return presenter.intent.getParcelableExtra<VerifyBankDepositActivity.Extra>("extra_key")
      ?: throw RuntimeException("Missing `extra` key of type=${VerifyBankDepositActivity.Extra::class.java}")
  }
}
