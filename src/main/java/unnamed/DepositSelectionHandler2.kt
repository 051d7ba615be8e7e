/*
 * Given true, sets the presenter's router to the deposit transfer type and opens currency
 * selection; given false, does nothing.
 */
package unnamed

import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity

class DepositSelectionHandler2(
    private val presenter: DepositFlowPresenter
) : (Boolean) -> Unit {
    override fun invoke(deposit: Boolean) {
        if (deposit) {
            // The transfer type is set before the selection screen is opened.
            presenter.router.setTransferType(CurrencySelectionActivity.TransferType.DEPOSIT)
            presenter.router.openCurrencySelection()
        }
    }
}
