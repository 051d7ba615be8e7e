/*
 * Default drives the toasts and spinner, with loading defaulting to true. SetBankAccounts hands
 * accounts to the list adapter.
 */
package com.evrofen.android.app.feature.bank.select

import com.evrofen.android.client.response.BankAccount

sealed class SelectBankState {
    data class Default(
        val loading: Boolean = true,
        val message: String? = null,
        val error: String?  = null
    ) : SelectBankState()

    data class SetBankAccounts(
        val accounts: List<BankAccount>
    ) : SelectBankState()
}
