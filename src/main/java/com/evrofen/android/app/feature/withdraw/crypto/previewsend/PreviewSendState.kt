/*
 * States the preview-send screen renders: Preview carries the formatted amounts plus the balance,
 * currency, address and input role, while Default is the idle or failure state whose optional
 * error becomes a toast.
 */
package com.evrofen.android.app.feature.withdraw.crypto.previewsend

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import unnamed.AssetRole

sealed class PreviewSendState {
    data class Preview(
        val balance: Balance,
        val cryptoAmount: String,
        val dollarAmount: String,
        val totalAmount: String,
        val feeAmount: String,
        val currency: CryptoCurrency,
        val address: String,
        val input: AssetRole
    ) : PreviewSendState()

    data class Default(val error: String? = null) : PreviewSendState()
}
