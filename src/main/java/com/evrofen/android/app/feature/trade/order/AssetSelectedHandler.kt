/*
 * On selection of an asset role, emits a ChangeInput event for it and pushes the INPUT stage to
 * quoteStateSubject.
 */
package com.evrofen.android.app.feature.trade.order

import unnamed.AssetRole
import unnamed.OrderStage

class AssetSelectedHandler(val viewModel: TradeOrderPresenter) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(input: kotlin.Any) {
        val asset = input as AssetRole
        viewModel.emitState(OrderEvent.ChangeInput(asset))
        viewModel.quoteStateSubject.onNext(OrderStage.INPUT)
    }
}
