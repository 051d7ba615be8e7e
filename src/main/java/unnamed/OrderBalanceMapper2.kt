package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction

class OrderBalanceMapper2(private val host: OrderFormViewModel) : (AmountAndRole) -> Unit {
    override fun invoke(entry: AmountAndRole) {
        val balance = entry.amounts.first
        val balanceB = entry.amounts.second
        val side = entry.side

        // The first amount is formatted with the base currency and the second with the quote
        // currency. Both go out in one action.
        val available = CurrencyFormatter.formatAmount(balance.available, host.state.base)

        val quoteAvailable = CurrencyFormatter.formatAmount(balanceB.available, host.state.quote)
        host.emitState(OrderFormAction.AvailableBalanceAction(side, quoteAvailable, available))
    }
}
