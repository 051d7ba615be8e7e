/*
 * Reacts to the result of placing a quote. On success, it sends OrderSuccess to the presenter and
 * moves the quote stage back to INPUT. On failure, it emits a generic unknown-error message.
 */
package com.evrofen.android.app.feature.trade.order

import com.evrofen.android.R
import com.evrofen.android.client.response.PlaceQuoteResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import unnamed.RFQAction
import unnamed.Either
import unnamed.OrderStage

class PlaceQuoteResultHandler(private val viewModel: TradeOrderPresenter) :
	Function1<Either<ErrorResponse, Pair<PlaceQuoteResponse, RFQAction>>, Unit> {
	override fun invoke(result: Either<ErrorResponse, Pair<PlaceQuoteResponse, RFQAction>>) {
		when (result) {
			is Either.Right -> {
				// In this pair, second is the RFQAction and first is the PlaceQuoteResponse.
				val response = result.rightValue

				// Notify view of result
				viewModel.emitState(OrderEvent.OrderSuccess(
					response.second,
					viewModel.symbol.toUpperCase(Locale.ROOT),
					viewModel.currency.toUpperCase(Locale.ROOT),
					response.first
				))

				// Reset quote state
				viewModel.quoteStateSubject.onNext(OrderStage.INPUT)
			}
			is Either.Left -> {
				val errorResponse = result.leftValue
				// The same message is shown for every error response.
				val message = viewModel.context.getString(R.string.common_error_unknown)
				viewModel.emitState(OrderEvent.Default(message))
			}
			else -> throw NoWhenBranchMatchedException()
		}
	}
}
