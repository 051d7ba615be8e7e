/*
 * Casts an event's payload item to StakingCurrencyItem, giving null for other types.
 */
package com.evrofen.android.app.feature.staking.currency

import unnamed.ItemEvent
import unnamed.StakingCurrencyItem

internal object CurrencyItemMapper : (ItemEvent) -> StakingCurrencyItem? {
  override fun invoke(it: ItemEvent) = it.payload.item as? StakingCurrencyItem
}
