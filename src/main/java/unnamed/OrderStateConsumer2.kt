/*
 * Feeds one currency state into the presenter. The values go to the message relay, each selected
 * type emits an amount update, and loading is then signalled with true.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderUpdate

class OrderStateConsumer2(private val presenter: FeatureViewModel) : (CurrencyState) -> Unit {
    override fun invoke(state: CurrencyState) {
        val values = state.values

        // An empty map still sends one EmptyEvent; otherwise the quote value is sent before the
        // base value, and a missing entry is skipped.
        if (values.isEmpty()) {
            presenter.messageRelay().accept(EmptyEvent.instance)
        } else {
            values[CurrencyType.QUOTE]?.let { OptionalValue.acceptValue(it, presenter.messageRelay()) }
            values[CurrencyType.BASE]?.let { OptionalValue.acceptValue(it, presenter.messageRelay()) }
        }

        // Update the amount values
        state.selected.forEach { currencyType ->
            if (currencyType === CurrencyType.BASE) {
                // A selected BASE emits the formatted quote amount, and any other type emits the
                // formatted base amount.
                presenter.emitState(OrderUpdate.AmountUpdate.UpdateUsdAction(AmountFormatter.formatAmount(state.quoteAmount)))
            } else {
                presenter.emitState(OrderUpdate.AmountUpdate.UpdateCryptoAction(AmountFormatter.formatAmount(state.baseAmount)))
            }
        }

        presenter.getLoadingRelay().accept(presenter.events.of(true))
    }
}
