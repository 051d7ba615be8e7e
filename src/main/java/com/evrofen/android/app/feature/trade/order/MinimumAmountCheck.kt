/*
 * Checks that a unit value times the fixed quantity reaches the presenter's minimum before asking
 * for a preview. Below it, a localized error event is emitted. Otherwise observePreview receives
 * the stored quote source, presenter and asset role.
 */
package com.evrofen.android.app.feature.trade.order

import com.evrofen.android.R
import com.evrofen.android.client.response.QuoteResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.AssetRole
import io.reactivex.Single
import unnamed.Either
import java.math.BigDecimal

class MinimumAmountCheck(
        val quantity: BigDecimal,
        val viewModel: TradeOrderPresenter,
        val quoteSubject: Single<Either<ErrorResponse, QuoteResponse>>,
        val currency: AssetRole
) : (kotlin.Any) -> kotlin.Unit {

    override fun invoke(input: kotlin.Any) {
        val value = input as BigDecimal
        // For example, value 2.5 and quantity 4 give 10.0. BigDecimal comparison ignores scale, so
        // 10.0 and 10 count as equal.
        val totalCost = value.multiply(quantity)

        // A total below MINIMUM_VALUE dispatches the error, and no preview is
        // requested. A total equal to the minimum passes.
        if (totalCost < TradeOrderPresenter.MINIMUM_VALUE) {
            viewModel.emitState(
                    OrderEvent.Default(
                            viewModel.context.getString(
                                    R.string.activity_trade_order_minimum_amount_error_message
                            ),
                            null
                    )
            )
        } else {
            // The quote Single is handed on as is, and this class never subscribes to it itself.
            TradeOrderPresenter.observePreview(quoteSubject, viewModel, currency)
        }
    }
}
