/*
 * Turns a signed position into an order. The input is switched to BASE first, the magnitude is
 * shown and pushed to baseAmount, and then the side picked from the sign is emitted and pushed to
 * rfqActionSubject.
 */
package com.evrofen.android.app.feature.trade.order

import unnamed.RFQAction
import unnamed.AssetRole
import java.math.BigDecimal

class PositionAmountHandler(val viewModel: TradeOrderPresenter) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(input: kotlin.Any) {
        val position = (input as BigDecimal).abs()
        // A positive position maps to SELL, anything else to BUY
        val side = if (input > BigDecimal.ZERO) {
            RFQAction.SELL
        } else RFQAction.BUY
        viewModel.currencyInputSubject.onNext(AssetRole.BASE)
        viewModel.emitState(
                OrderEvent.SetTradeAmount(
                        position.toString(),
                        viewModel.symbol
                )
        )
        viewModel.emitState(OrderEvent.SetBaseAmount(position.stripTrailingZeros()))
        viewModel.baseAmount.onNext(position)
        viewModel.emitState(OrderEvent.ChangeTradeAction(side))
        viewModel.rfqActionSubject.onNext(side)
    }
}
