/*
 * Defines the three states the presenter sends to the preview screen. DefaultState carries button
 * enablement and an optional error message, SetBankState the linked bank to show, and
 * SetAmountState the amount text, which is "0.00" unless one is given.
 */
package com.evrofen.android.app.feature.deposit.usd.ach.preview

import com.evrofen.android.client.response.LinkedBank

sealed class PreviewState {

  data class DefaultState(
    val loading: Boolean = false,
    val error: String? = null,
    val enabled: Boolean = false,
  ) : PreviewState() {
    override fun toString(): String = "Default(loading=$loading, error=$error, enabled=$enabled)"
  }

  data class SetBankState(val bank: LinkedBank) : PreviewState() {
    override fun toString(): String = "SetBank(bank=$bank)"
  }

  data class SetAmountState(val amount: String = "0.00") : PreviewState() {
    override fun toString(): String = "SetDepositAmount(amount=$amount)"
  }
}
