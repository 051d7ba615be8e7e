/*
 * Sealed set of actions for the transaction screen: replacing or adding transaction items, setting
 * the selected assets and the user, and a general status carrying error, message and loading.
 */
package com.evrofen.android.app.feature.transaction

import com.evrofen.android.client.response.User
import unnamed.TransactionItem

/**
 * Actions describing changes to the transaction state
 */
sealed class TransactionAction2 {

    data class AddTransactions(val transactions: List<TransactionItem> = emptyList()) : TransactionAction2()

    /**
     * Loading defaults to true, so a bare Default() means loading with no error and no message.
     */
    data class Default(
        val error: String? = null,
        val message: String? = null,
        val loading: Boolean = true
    ) : TransactionAction2()

    data class SetSelectedAssets(val currencies: List<String> = emptyList()) : TransactionAction2()

    data class SetTransactions(val transactions: List<TransactionItem> = emptyList()) : TransactionAction2()

    data class SetUser(val user: User) : TransactionAction2()
}
