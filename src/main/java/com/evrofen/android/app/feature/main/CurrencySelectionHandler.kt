package com.evrofen.android.app.feature.main

import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity.TransferType

class CurrencySelectionHandler(
    val presenter: MainPresenter,
    val selectionListener: TransferType
) : () -> Unit {
    override fun invoke() {
        val refreshToken = presenter.settingPreferencesManager.refreshToken
        val navigator = presenter.navigator
        // Without a stored refresh token the get-started screen opens instead of the currency picker.
        if (refreshToken != null) {
            navigator.showCurrencyPick(selectionListener)
        } else {
            navigator.showGetStarted()
        }
    }
}
