package com.evrofen.android.app.feature.transaction

import unnamed.Either
import unnamed.TransactionItem

/**
 * Merges transactions together
 */
class MergeTransactionsFunction(val offset: Int) :
    (
        Either<Any, List<TransactionItem>>,
        TransactionPresenter.LoadingState
    ) -> Either<Any, TransactionPresenter.LoadingState> {

    /**
     * A failure passes through unchanged, and the previous loading state is dropped.
     */
    override fun invoke(
        eitherAction: Either<Any, List<TransactionItem>>,
        loadingState: TransactionPresenter.LoadingState
    ): Either<Any, TransactionPresenter.LoadingState> =

        when (eitherAction) {
            is Either.Failure -> eitherAction
            is Either.Success -> {
                val transactions = eitherAction.value

                // New items go after all earlier ones, e.g. 40 held plus 10 fetched gives 50.
                // fetchMore is true only when offset is above zero.
                Either.Success(
                    TransactionPresenter.LoadingState(
                        loadingState.all + transactions,
                        transactions = transactions,
                        fetchMore = offset > 0
                    )
                )
            }
        }
}
