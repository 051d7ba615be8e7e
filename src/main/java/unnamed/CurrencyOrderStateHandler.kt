/*
 * Applies a ChangeSet to the instant-order presenter. It pushes the change set's inputs to the
 * pending-errors subject, then re-emits formatted amounts for each changed role, and finally
 * enables order placement.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction.BalanceInputAction.UpdateCryptoAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.BalanceInputAction.UpdateUsdAction

import kotlin.Unit

internal class CurrencyOrderStateHandler(private val presenter: InstantOrderPresenter) : (ChangeSet) -> Unit {

    override fun invoke(changeSet: ChangeSet) {
        // No inputs: publish the empty value
        if (changeSet.inputs.isEmpty()) {
            presenter.pendingErrorsSubject().accept(Option.None)
        } else {
            // Publish the quote input, then the base input
            changeSet.inputs[AssetRole.QUOTE]?.let { presenter.pendingErrorsSubject().accept(Option.fromNullable(it)) }
            changeSet.inputs[AssetRole.BASE]?.let { presenter.pendingErrorsSubject().accept(Option.fromNullable(it)) }
        }

        // BASE refreshes the USD field from baseAmount, and every other role refreshes the crypto
        // field from quoteAmount. This runs once per entry, so a duplicate role emits twice.
        changeSet.changed.forEach {
            if (it == AssetRole.BASE) {
                presenter.emit(UpdateUsdAction(CurrencyFormatter.formatAmount((changeSet.baseAmount))))
            } else {
                presenter.emit(UpdateCryptoAction(CurrencyFormatter.formatAmount((changeSet.quoteAmount))))
            }
        }

        // Runs on every call, even when nothing changed.
        presenter.placeOrderEnabled().accept(presenter.executionMode.withData(true))
    }
}
