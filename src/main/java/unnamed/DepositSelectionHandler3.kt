/*
 * Switches the selection screen to the deposit transfer type and refreshes it when called with
 * true.
 */
package unnamed

import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity

class DepositSelectionHandler3(
    private val viewModel: CurrencySelectionPresenter
) : (Boolean) -> Unit {

    override fun invoke(deposit: Boolean) {
        // A false value does nothing and leaves the transfer type as it was.
        if (deposit) {
            viewModel.view.setTransferType(CurrencySelectionActivity.TransferType.DEPOSIT)
            viewModel.view.refresh()
        }
    }
}
