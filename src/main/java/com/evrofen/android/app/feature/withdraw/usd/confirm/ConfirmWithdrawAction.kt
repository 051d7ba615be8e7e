/*
 * Function object that pairs a withdraw result, either an error response or a bank withdraw
 * response, with the address and amount fixed at construction, so the returned Triple carries all
 * three downstream together.
 */
package com.evrofen.android.app.feature.withdraw.usd.confirm

import com.evrofen.android.app.model.TransferAddress
import java.math.BigDecimal
import unnamed.Either
import com.evrofen.android.client.request.BankWithdrawResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

class ConfirmWithdrawAction(val address: TransferAddress, val amount: BigDecimal) :
    (Either<ErrorResponse, BankWithdrawResponse>) -> Triple<Either<ErrorResponse, BankWithdrawResponse>, TransferAddress, BigDecimal> {

    override fun invoke(eh: Either<ErrorResponse, BankWithdrawResponse>): Triple<Either<ErrorResponse, BankWithdrawResponse>, TransferAddress, BigDecimal> {
        return Triple(eh, address, amount)
    }
}
