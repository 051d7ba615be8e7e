/*
 * Applies a ChangeSet to the flow view model. It publishes messages, dispatches a formatted amount
 * for each changed asset, and then pushes a fresh state.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction.MarketInputAction

class OrderStateConsumer(private val host: FlowViewModel) : (ChangeSet) -> Unit {
    override fun invoke(updates: ChangeSet) {
        val messages: Map<AssetRole, String> = updates.messages
        // An empty map clears the relay with NoSelection. Otherwise QUOTE is emitted before BASE,
        // so when both exist the BASE message arrives last.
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
        for (changedAsset in updates.changedAssets) {
            // Any role other than BASE is treated as the quote side and updates the crypto amount.
            if (changedAsset === AssetRole.BASE) {
                host.dispatch(MarketInputAction.UpdateUsdAction(CurrencyFormatter.formatAmount(updates.baseAmount)))
            } else {
                host.dispatch(MarketInputAction.UpdateCryptoAction(CurrencyFormatter.formatAmount(updates.quoteAmount)))
            }
        }
        // The state is pushed only after every amount dispatch.
        host.stateRelay().accept(host.stateFactory.create(true))
    }
}
