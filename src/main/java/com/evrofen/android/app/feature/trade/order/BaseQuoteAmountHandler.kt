/*
 * Applies a MaxOrderSizes value to one field after resetting the stage to INPUT. BASE takes the
 * base size, and any other role takes the quote size.
 */
package com.evrofen.android.app.feature.trade.order

import unnamed.MaxOrderSizes
import unnamed.AssetRole
import unnamed.OrderStage

class BaseQuoteAmountHandler(val viewModel: TradeOrderPresenter) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(input: kotlin.Any) {
        val (amount, field) = input as Pair<MaxOrderSizes, AssetRole>
        viewModel.quoteStateSubject.onNext(OrderStage.INPUT)
        if (field == AssetRole.BASE) {
            // Inside apply, stripTrailingZeros acts on amount.base, so the display gets 2.5 while
            // baseAmount receives 2.50 unchanged.
            amount.base.apply {
                viewModel.emitState(OrderEvent.SetBaseAmount(stripTrailingZeros()))
                viewModel.baseAmount.onNext(amount.base)
            }
        } else {
            amount.quote.apply {
                viewModel.emitState(OrderEvent.SetQuoteAmount(stripTrailingZeros()))
                viewModel.quoteAmount.onNext(amount.quote)
            }
        }
    }
}
