/*
 * Takes an entered amount and asset role, floors the amount at zero, and updates either the quote
 * side (currency label, quoteAmount) or the base side (symbol label, baseAmount).
 */
package com.evrofen.android.app.feature.trade.order

import unnamed.AssetRole
import java.math.BigDecimal

class AmountInputHandler(val viewModel: TradeOrderPresenter) : (kotlin.Any) -> kotlin.Unit {
    override fun invoke(input: kotlin.Any) {
        // The runtime check covers only Pair; a wrong element type fails later, when the value is
        // used as a BigDecimal or AssetRole.
        val (tempAmount, field) = input as Pair<BigDecimal, AssetRole>
        // Non-positive amounts are clamped to zero
        val amount = if (tempAmount > BigDecimal.ZERO) {
            tempAmount
        } else BigDecimal.ZERO
        if (field == AssetRole.QUOTE) {
            viewModel.emitState(
                    OrderEvent.SetTradeAmount(
                            amount.toString(),
                            viewModel.currency
                    )
            )
            // An input of -2 arrives here as 0, while 2.00 becomes 2.
            viewModel.emitState(OrderEvent.SetQuoteAmount(amount.stripTrailingZeros()))
            viewModel.quoteAmount.onNext(amount)
        } else {
            viewModel.emitState(
                    OrderEvent.SetTradeAmount(
                            amount.toString(),
                            viewModel.symbol
                    )
            )
            viewModel.emitState(OrderEvent.SetBaseAmount(amount.stripTrailingZeros()))
            // Two events and one subject push per call; the display events go out before the
            // stream value changes.
            viewModel.baseAmount.onNext(amount)
        }
    }
}
