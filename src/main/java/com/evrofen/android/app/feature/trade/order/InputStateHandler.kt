/*
 * Casts its input to an order stage and re-emits it as a quote-state-change event.
 */
package com.evrofen.android.app.feature.trade.order

import unnamed.OrderStage

class InputStateHandler(val viewModel: TradeOrderPresenter) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(input: kotlin.Any) {
        viewModel.emitState(OrderEvent.QuoteStateChange(input as OrderStage))
    }
}
