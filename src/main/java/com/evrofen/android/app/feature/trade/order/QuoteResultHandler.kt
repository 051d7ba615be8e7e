/*
 * Handles the outcome of a quote request wrapped in an Either. A Right emits a preview with the
 * presenter's symbol and currency, the asset role fixed at construction and the quote. A Left
 * emits an error message and sends the stage back to INPUT.
 */
package com.evrofen.android.app.feature.trade.order

import com.evrofen.android.R
import com.evrofen.android.client.response.QuoteResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.AssetRole
import unnamed.Either
import unnamed.OrderStage

class QuoteResultHandler(val viewModel: TradeOrderPresenter, val currency: AssetRole) :
        (kotlin.Any) -> kotlin.Unit {

    override fun invoke(result: kotlin.Any) {
        // Only Either is checked at runtime; the generic types fail later, when the values are
        // read.
        when (val either = result as Either<ErrorResponse, QuoteResponse>) {
            is Either.Right -> {
                val quote = either.rightValue
                viewModel.emitState(
                    OrderEvent.SetQuotePreview(
                        viewModel.symbol,
                        viewModel.currency,
                        currency,
                        quote
                    )
                )
            }
            is Either.Left -> {
                // A null error text falls back to the localized unknown-error string.
                val errorMessage =
                    either.leftValue.error ?: viewModel.context.getString(R.string.common_error_unknown)
                viewModel.emitState(OrderEvent.Default(errorMessage))
                viewModel.quoteStateSubject.onNext(OrderStage.INPUT)
            }
        }
    }
}
