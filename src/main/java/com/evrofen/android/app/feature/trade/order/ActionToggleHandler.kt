/*
 * Casts its input to an action and flag pair and forwards both as a preview-button enable event.
 */
package com.evrofen.android.app.feature.trade.order

import unnamed.RFQAction

class ActionToggleHandler(val viewModel: TradeOrderPresenter) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(input: kotlin.Any) {
        // Input that is not a Pair throws ClassCastException here.
        val (action, enabled) = input as Pair<RFQAction, Boolean>
        viewModel.emitState(OrderEvent.EnablePreviewButton(enabled, action))
    }
}
