package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.client.response.Order
import unnamed.AmountAndRole

/**
 * Pairs the order captured here with each flag emitted, unchanged.
 */
class OrderFlagMapper(val order: Order) : (Boolean) -> AmountAndRole<Order, Boolean> {

    override fun invoke(flag: Boolean): AmountAndRole<Order, Boolean> {
        return AmountAndRole(order, flag)
    }
}
