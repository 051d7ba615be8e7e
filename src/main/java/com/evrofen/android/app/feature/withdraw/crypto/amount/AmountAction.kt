/*
 * Closed set of actions for the crypto withdrawal amount step; each variant carries only the
 * values it updates, and the defaults (button disabled, no error or message) apply when built
 * without arguments.
 */
package com.evrofen.android.app.feature.withdraw.crypto.amount

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency

sealed class AmountAction {
    data class SetWithdrawAmount(val amount: String, val symbol: String) : AmountAction()
    data class SetBalance(val balance: Balance, val currency: CryptoCurrency?) : AmountAction()
    data class SetBalanceAmount(val amount: String) : AmountAction()
    data class EnableContinueButton(val enabled: Boolean = false) : AmountAction()
    data class Default(val error: String? = null, val message: String? = null) : AmountAction()
}
