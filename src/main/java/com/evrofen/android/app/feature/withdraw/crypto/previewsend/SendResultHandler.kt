/*
 * Handles the outcome of a send request as a callback taking an Either: a Right opens email
 * verification through the presenter's navigator with both after-fee amounts and the balance
 * currency, and a Left emits a Default state carrying the error text.
 */
package com.evrofen.android.app.feature.withdraw.crypto.previewsend

import com.evrofen.android.client.response.Balance
import com.evrofen.android.networking.retrofit.ErrorResponse
import java.math.BigDecimal
import unnamed.Either

class SendResultHandler(
    private val presenter: WithdrawPreviewSendPresenter,
    private val balance: Balance,
    private val cryptoAmount: BigDecimal,
    private val dollarAmount: BigDecimal
) :
    Function1<Either<*, *>, Unit> {
    override fun invoke(result: Either<*, *>) {
        when (result) {
            is Either.Right<*> -> {
                presenter.navigator.showWithdrawEmailVerification(
                    cryptoAmount,
                    dollarAmount,
                    balance.currency
                )
            }
            is Either.Left<*> -> {
                // A Left whose value is not an ErrorResponse throws ClassCastException here.
                val error = result.leftValue as ErrorResponse

                presenter.emitState(PreviewSendState.Default(error.error))
            }
        }
    }
}
