package com.evrofen.android.app.feature.currency.selection.currency

import kotlin.jvm.functions.Function1
import unnamed.BalanceItem
import unnamed.ItemClick

/**
 * Nullable only in type; the filter has already dropped other data.
 */
object BalanceItemMapper : Function1<ItemClick, BalanceItem?> {
    override fun invoke(it: ItemClick) =
            it.item.data as? BalanceItem
}
