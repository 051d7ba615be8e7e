/*
 * When called with true, selects the deposit transfer type and then dismisses the navigator; false
 * does nothing.
 */
package unnamed

import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity.TransferType

class DepositSelectionHandler(private val presenter: HareOrderPresenter): (Boolean) -> Unit {
    override fun invoke(deposit: Boolean) {
        if (deposit) {
            presenter.navigator.selectTransferType(TransferType.DEPOSIT)
            presenter.navigator.dismiss()
        }
    }
}
