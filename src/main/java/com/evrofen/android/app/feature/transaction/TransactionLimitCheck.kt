/*
 * Records in the presenter's atBottom flag whether a transaction result held exactly 100 items; a
 * Left result counts as zero, so it gives false.
 */
package com.evrofen.android.app.feature.transaction

import unnamed.Either
import com.evrofen.android.client.response.Transaction

/**
 * Flags whether the latest result holds exactly 100 transactions
 */
class TransactionLimitCheck(private val viewModel: TransactionPresenter) : (Either<Any, List<Transaction>>) -> Unit {

    override fun invoke(each: Either<Any, List<Transaction>>) {
        val transactions = each.rightOrNull

        val data = (transactions?.size ?: 0) == 100

        // The previous value is discarded.
        viewModel.atBottom.getAndSet(data)
    }
}
