package com.evrofen.android.app.feature.withdraw.usd.confirm

import com.evrofen.android.app.model.TransferAddress
import java.math.BigDecimal
import unnamed.EH
import unnamed.OrderTriple

class ConfirmWithdrawAction(val address: TransferAddress, val amount: BigDecimal) :
    (EH<WithdrawResult, Throwable>) -> OrderTriple<EH<WithdrawResult, Throwable>, TransferAddress, BigDecimal> {

    /**
     * Pairs the given handler with the address and amount fixed at construction, so every call
     * reuses them.
     */
    override fun invoke(eh: EH<WithdrawResult, Throwable>): OrderTriple<EH<WithdrawResult, Throwable>, TransferAddress, BigDecimal> {
        return OrderTriple(eh, address, amount)
    }
}
