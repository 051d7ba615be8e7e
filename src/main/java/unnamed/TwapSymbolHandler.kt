/*
 * A function object bound to one presenter and one symbol. Each invocation hands the instruction
 * to the presenter's trade manager under that fixed symbol.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderPresenter

/**
 * Stores each TWAP instruction chosen for the sheet under the sheet's base currency, where the
 * TWAP form reads it back (TradeManager.getTwapInstructions).
 */
class TwapSymbolHandler(private val owner: OrderPresenter, private val symbol: String) : (TwapParams) -> Unit {
    override fun invoke(instruction: TwapParams) {
        owner.tradeManager.placeTwap(symbol, instruction)
    }
}
