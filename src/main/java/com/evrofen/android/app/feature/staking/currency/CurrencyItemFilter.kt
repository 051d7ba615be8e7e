/*
 * Keeps only item events whose payload item is a StakingCurrencyItem.
 */
package com.evrofen.android.app.feature.staking.currency

import unnamed.ItemEvent
import unnamed.StakingCurrencyItem

internal object CurrencyItemFilter : (ItemEvent) -> Boolean {
  override fun invoke(it: ItemEvent) = it.payload.item is StakingCurrencyItem
}
