package com.evrofen.android.app.feature.transaction

import unnamed.Either
import com.evrofen.android.client.response.Transaction

/**
 * Merges transactions together
 */
class MergeTransactionsFunction(val offset: Int) :
    (
        Either<Any, List<Transaction>>,
        TransactionPresenter.LoadingState
    ) -> Either<Any, TransactionPresenter.LoadingState> {

    /**
     * A failure passes through unchanged, and the previous loading state is dropped.
     */
    override fun invoke(
        eitherAction: Either<Any, List<Transaction>>,
        loadingState: TransactionPresenter.LoadingState
    ): Either<Any, TransactionPresenter.LoadingState> =

        when (eitherAction) {
            is Either.Left -> eitherAction
            is Either.Right -> {
                val transactions = eitherAction.rightValue

                // New items go after all earlier ones, e.g. 40 held plus 10 fetched gives 50; the first page
                // (offset 0) starts the list over.
                // appending is true only when offset is above zero.
                Either.Right(
                    TransactionPresenter.LoadingState(
                        if (offset > 0) loadingState.all + transactions else transactions,
                        new = transactions,
                        appending = offset > 0
                    )
                )
            }
        }
}
