/*
 * Pairs a fixed order with each boolean flag it receives, with the order first.
 */
package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.client.response.Order

class OrderFlagMapper(val order: Order) : (Boolean) -> Pair<Order, Boolean> {

    override fun invoke(flag: Boolean): Pair<Order, Boolean> {
        return Pair(order, flag)
    }
}
