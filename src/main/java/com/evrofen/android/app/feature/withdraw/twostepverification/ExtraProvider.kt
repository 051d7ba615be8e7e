/*
 * Reads the withdraw Extra stored under "extra_key" in the view model's intent and throws a
 * RuntimeException if it is absent; it serves as the initializer of the view model's lazy extra.
 */
package com.evrofen.android.app.feature.withdraw.twostepverification

class ExtraProvider(
    private val viewModel: TwoStepVerificationViewModel
) : () -> WithdrawTwoStepVerificationActivity.Extra {

  override fun invoke(): WithdrawTwoStepVerificationActivity.Extra {
    return viewModel.intent.getParcelableExtra<WithdrawTwoStepVerificationActivity.Extra>("extra_key")
           ?: throw RuntimeException(
               "Missing `extra` key of type=${WithdrawTwoStepVerificationActivity.Extra::class.java}")
  }
}
