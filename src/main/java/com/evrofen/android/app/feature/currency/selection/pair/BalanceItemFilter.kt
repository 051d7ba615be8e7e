package com.evrofen.android.app.feature.currency.selection.pair

import unnamed.ItemClick
import unnamed.MarketItem

/**
 * Lets only clicks whose content is a MarketItem through.
 */
object BalanceItemFilter : Function1<ItemClick, Boolean> {
  override fun invoke(wrapper: ItemClick): Boolean = wrapper.item.content is MarketItem
}
