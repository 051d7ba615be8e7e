/*
 * Sealed set of review-screen states; amounts and balances arrive as preformatted strings. Default
 * carries an optional error and whether proceeding is enabled, which defaults to off.
 */
package com.evrofen.android.app.feature.withdraw.usd.review

import com.evrofen.android.app.model.TransferAddress

sealed class ReviewEvent {
    data class Default(
            val error: String? = null,
            val enabled: Boolean = false): ReviewEvent()

    data class SetBalance(
            val balance: String,
            val minimum: String,
            val fee: String): ReviewEvent()

    data class SetTransferAddress(val address: TransferAddress): ReviewEvent()

    data class SetTotal(
            val amount: String,
            val total: String): ReviewEvent()

    data class SetMaxAmount(
            val amount: String,
            val total: String): ReviewEvent()

    data class SetTitle(val title: String): ReviewEvent()
}
