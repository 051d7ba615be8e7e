/*
 * Emits a Reset event, then a zero trade amount labelled with the presenter's currency for QUOTE
 * or its symbol for any other role.
 */
package com.evrofen.android.app.feature.trade.order

import unnamed.AssetRole

class ResetAmountHandler(val viewModel: TradeOrderPresenter) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(input: kotlin.Any) {
        val field = input as AssetRole
        viewModel.emitState(OrderEvent.Reset)

        if (field == AssetRole.QUOTE) {
            viewModel.emitState(OrderEvent.SetTradeAmount("0", viewModel.currency))
        } else {
            viewModel.emitState(OrderEvent.SetTradeAmount("0", viewModel.symbol))
        }
    }
}
