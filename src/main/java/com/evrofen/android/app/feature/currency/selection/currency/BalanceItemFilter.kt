package com.evrofen.android.app.feature.currency.selection.currency

import kotlin.jvm.functions.Function1
import unnamed.BalanceItem
import unnamed.ItemClick

/**
 * Keeps only clicks whose data is a BalanceItem, so the mapper's cast never yields null.
 */
object BalanceItemFilter : Function1<ItemClick, Boolean> {
    override fun invoke(it: ItemClick) =
            it.item.data is BalanceItem
}
