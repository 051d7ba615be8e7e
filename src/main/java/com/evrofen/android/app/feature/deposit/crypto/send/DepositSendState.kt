/*
 * Lists the states the presenter emits to the deposit screen. render checks each kind in a when
 * with no else branch, so a new subclass is ignored there until a branch is added for it. Default
 * starts with loading set to true and no error.
 */
package com.evrofen.android.app.feature.deposit.crypto.send

import android.graphics.Bitmap
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoAddress
import com.evrofen.android.client.response.CryptoCurrency

sealed class DepositSendState {

    data class Default(
        val loading: Boolean = true,
        val error: String? = null
    ) : DepositSendState()

    data class SetBalance(val balance: Balance, val currency: CryptoCurrency?): DepositSendState()

    data class SetCryptoAddress(val address: CryptoAddress, val qr: Bitmap) : DepositSendState()

    data class CopyCryptoAddress(val address: CryptoAddress) : DepositSendState()
}
