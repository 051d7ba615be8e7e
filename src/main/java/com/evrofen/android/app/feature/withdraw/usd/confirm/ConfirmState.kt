/*
 * Sealed states to render: a default with an optional error, a transfer address, or text for
 * amount, total, fee and a nullable memo.
 */
package com.evrofen.android.app.feature.withdraw.usd.confirm

import com.evrofen.android.app.model.TransferAddress

sealed class ConfirmState {
    data class Default(val error: String? = null) : ConfirmState()
    data class SetTransferAddress(val address: TransferAddress) : ConfirmState()
    data class SetSummary(
        val amount: String,
        val total: String,
        val fee: String,
        val memo: String?
    ) : ConfirmState()
}
