package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction

class BalancePairLambda(
    private val owner: CurrencyOrderPresenter,
) : Function1<AmountAndRole, Unit> {
    override fun invoke(amountAndRole: AmountAndRole) {
        amountAndRole.let {
            val (baseBalance, quoteBalance) = it.pair
            val side = it.side
            // Quote balance is passed before base, each formatted with its own currency from owner
            // state.
            owner.dispatch(
                OrderFormAction.AvailableBalanceAction(
                    side,
                    AmountFormatter.formatAmount(quoteBalance.available, owner.state.quote),
                    AmountFormatter.formatAmount(baseBalance.available, owner.state.base)
                )
            )
        }
    }
}
