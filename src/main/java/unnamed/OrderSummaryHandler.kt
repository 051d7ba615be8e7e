/*
 * Handles a pair of change state and order side for the market order form. It publishes validation
 * errors, formats the USD and crypto amounts, and dispatches amount and estimate updates to the
 * presenter. It then enables the place-order action.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction

class OrderSummaryHandler(private val sink: MarketOrderPresenter) :
    (AmountAndRole<ChangeSet, OrderSide>) -> Unit {
    override operator fun invoke(pair: AmountAndRole<ChangeSet, OrderSide>) {
        val state = pair.first
        val side = pair.second
        val quartetErrors = state.errors
        val hasErrors = quartetErrors.isNotEmpty() == true
        // With no errors a single None is pushed; otherwise the quote error, then the base error,
        // is pushed, each only if present.
        if (!hasErrors) {
            sink.pendingErrors.accept(
                Option.None
            )
        } else {
            val totalErrors = quartetErrors[AssetRole.QUOTE]
            if (totalErrors != null) {
                sink.pendingErrors.accept(
                    Option.fromNullable(totalErrors)
                )
            }
            val baseErrors = quartetErrors[AssetRole.BASE]
            if (baseErrors != null) {
                sink.pendingErrors.accept(
                    Option.fromNullable(baseErrors)
                )
            }
        }
        // More than one changed entry selects the branch that also updates the amount field; with
        // one or none, only the estimate is updated.
        val hasMinValue = state.changed.size > 1
        val quote = CurrencyFormatter.formatAmount(state.usdAmount)
        val base = CurrencyFormatter.formatAmount(state.cryptoAmount)
        if (hasMinValue) {
            // The side decides where each amount goes: BUY shows USD as the amount and crypto as
            // the estimate, SELL the reverse.
            when (side) {
                OrderSide.BUY -> {
                    sink.dispatch(
                        OrderFormAction.SideChangeAction.UpdateAmountAction(quote)
                    )
                    sink.dispatch(
                        OrderFormAction.SideChangeAction.UpdateEstimateAction(base)
                    )
                }
                OrderSide.SELL -> {
                    sink.dispatch(
                        OrderFormAction.SideChangeAction.UpdateAmountAction(base)
                    )
                    sink.dispatch(
                        OrderFormAction.SideChangeAction.UpdateEstimateAction(quote)
                    )
                }
            }
        } else {
            when (side) {
                OrderSide.BUY -> sink.dispatch(
                    OrderFormAction.SideChangeAction.UpdateEstimateAction(base)
                )
                OrderSide.SELL -> sink.dispatch(
                    OrderFormAction.SideChangeAction.UpdateEstimateAction(quote)
                )
            }
        }
        sink.placeOrderEnabled().accept(sink.orderType.withData(true))
    }
}
