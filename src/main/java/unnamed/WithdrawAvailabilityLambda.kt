package unnamed

import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity
import com.evrofen.android.app.feature.main.MainUpdate

class WithdrawAvailabilityLambda(private val presenter: WalletPresenter) : (Boolean) -> Unit {
    override fun invoke(depositWithdrawDisabled: Boolean) {
        with(presenter) {
            // While deposit and withdraw are disabled, nothing is navigated to; only the
            // clear-error update is emitted.
            if (depositWithdrawDisabled) {
                emit(MainUpdate.PortfolioUpdate.PortfolioClearError.instance)
            } else {
                val memberWithdrawRequest = preferencesManager.withdrawRequest()
                // A saved withdraw request goes straight to currency picking for a withdrawal;
                // without one the get-started screen is shown.
                if (memberWithdrawRequest != null) {
                    navigator.showCurrencyPick(CurrencySelectionActivity.TransferType.WITHDRAW)
                } else {
                    navigator.showGetStarted()
                }
            }
        }
    }
}
