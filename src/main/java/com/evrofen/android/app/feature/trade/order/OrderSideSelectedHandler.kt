/*
 * Records a chosen RFQAction in rfqActionSubject, emits it as the trade action, then returns the
 * quote stage to INPUT, in that order.
 */
package com.evrofen.android.app.feature.trade.order

import unnamed.RFQAction
import unnamed.OrderStage

class OrderSideSelectedHandler(val viewModel: TradeOrderPresenter) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(input: kotlin.Any) {
        val action = input as RFQAction
        viewModel.rfqActionSubject.onNext(action)
        viewModel.emitState(OrderEvent.SetTradeAction(action))
        viewModel.quoteStateSubject.onNext(OrderStage.INPUT)
    }
}
