/*
 * Casts its input to an asset role and emits it as a numpad-binding event.
 */
package com.evrofen.android.app.feature.trade.order

import unnamed.AssetRole

class CurrencySelectedHandler(val viewModel: TradeOrderPresenter) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(input: kotlin.Any) {
        viewModel.emitState(OrderEvent.SetBindNumpad(input as AssetRole))
    }
}
