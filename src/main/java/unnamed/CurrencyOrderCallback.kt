/*
 * Places a TWAP order for the fixed currency code through the presenter's trade manager each time
 * TWAP parameters arrive.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderPresenter

class CurrencyOrderCallback(val owner: OrderPresenter, val currencyCode: String) : Function1<TwapParams, Unit> {
    override fun invoke(twapParams: TwapParams) {
        owner.tradeManager.placeTwap(currencyCode, twapParams)
    }
}
