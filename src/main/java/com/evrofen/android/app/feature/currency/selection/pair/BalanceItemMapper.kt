package com.evrofen.android.app.feature.currency.selection.pair

import unnamed.ItemClick
import unnamed.MarketItem

/**
 * Casts without a check, so it is only safe after BalanceItemFilter.
 */
object BalanceItemMapper : Function1<ItemClick, MarketItem> {
  override fun invoke(wrapper: ItemClick) = wrapper.item.content as MarketItem
}
