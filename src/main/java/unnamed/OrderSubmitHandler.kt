/*
 * Handles an amount change paired with an order side and publishes messages the same way as the
 * market-input handler. An amount update is dispatched only when more than one asset changed.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.UpdateAmountAction

class OrderSubmitHandler(private val host: DepositFlowPresenter) : (AmountAndRole<ChangeSet, OrderSide>) -> Unit {
    override fun invoke(amountAndRole: AmountAndRole<ChangeSet, OrderSide>) {
        val (updates, updatedAsset) = amountAndRole

        val messages: Map<AssetRole, String> = updates.messages

        if (messages.isEmpty()) {
            host.messageRelay().accept(NoSelection.instance)
        } else {
            messages[AssetRole.QUOTE]?.let { message ->
                OptionalValue.emitInto(message, host.messageRelay())
            }

            messages[AssetRole.BASE]?.let { message ->
                OptionalValue.emitInto(message, host.messageRelay())
            }
        }
        // Example: if changedAssets has size 1, nothing is dispatched. With size 2, BUY sends the
        // formatted base amount and SELL sends the formatted quote amount.
        val isBothAmount = updates.changedAssets.size > 1

        // Both amounts are formatted up front, even when no update is dispatched.
        val usdAmount = CurrencyFormatter.formatAmount(updates.baseAmount)
        val cryptoAmount = CurrencyFormatter.formatAmount(updates.quoteAmount)
        if (isBothAmount) {
            when (updatedAsset) {
                OrderSide.BUY -> host.dispatch(UpdateAmountAction(usdAmount))
                OrderSide.SELL -> host.dispatch(UpdateAmountAction(cryptoAmount))
            }
        }
        // The state is published whether or not an amount was dispatched.
        host.stateRelay().accept(host.stateFactory.create(true))
    }
}
