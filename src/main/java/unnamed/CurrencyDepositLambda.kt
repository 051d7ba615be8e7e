/*
 * Callback that, when given true, opens currency selection for a deposit transfer and then closes
 * the current screen; false does nothing.
 */
package unnamed

import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity

internal class CurrencyDepositLambda(private val navigator: AppNavigator) : (Boolean) -> Unit {
    override fun invoke(deposit: Boolean) {
        if (deposit) {
            navigator.showCurrencyPick(CurrencySelectionActivity.TransferType.DEPOSIT)
            navigator.close()
        }
    }
}
