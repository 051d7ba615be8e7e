/*
 * Screen states: Default may carry an error message, and SetAmount holds preformatted texts.
 */
package com.evrofen.android.app.feature.withdraw.crypto.success

sealed class WithdrawSuccessState {
    data class Default(val error: String? = null) : WithdrawSuccessState()
    data class SetAmount(val currency: String, val crypto: String, val usd: String) : WithdrawSuccessState()
}
