/*
 * Consumes a ChangeSet by updating the presenter: first the error relay, then form actions for
 * each changed side, then the place-order flag.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction

/**
 * Applies one validated change set to the hare form: keeps its error (the base error wins when
 * both fields have one) as the pending error, fills the field that was not typed in, and enables
 * placing.
 */
class AmountChangesHandler(private val presenter: HareOrderPresenter) : (ChangeSet) -> Unit {
    override fun invoke(changes: ChangeSet) {
        if (changes.errors.isEmpty()) {
            // With no errors, None clears any earlier pending error.
            presenter.pendingErrors.accept(Option.None)
        } else {
            changes.errors[AssetRole.QUOTE]?.let { presenter.pendingErrors.accept(Option.fromNullable(it)) }
            changes.errors[AssetRole.BASE]?.let { presenter.pendingErrors.accept(Option.fromNullable(it)) }
        }
        // A changed BASE dispatches the formatted baseAmount as the USD update; any other role
        // dispatches quoteAmount as the crypto update.
        for (role in changes.changed) {
            if (role == AssetRole.BASE) {
                presenter.dispatch(OrderFormAction.UsdInputAction.UpdateUsdAction(CurrencyFormatter.formatAmount(changes.baseAmount)))
            } else {
                presenter.dispatch(OrderFormAction.UsdInputAction.UpdateCryptoAction(CurrencyFormatter.formatAmount(changes.quoteAmount)))
            }
        }
        // Runs unconditionally, so placing is enabled even when an error was just set.
        presenter.placeOrderEnabled().accept(presenter.orderType.withData(true))
    }
}
