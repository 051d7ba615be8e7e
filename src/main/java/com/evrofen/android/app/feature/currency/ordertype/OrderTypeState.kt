/*
 * Render states for the order type screen: a default state whose non-null error is shown as a
 * toast, and the list of order types to display.
 */
package com.evrofen.android.app.feature.currency.ordertype

import com.evrofen.android.app.model.order.OrderType

sealed class OrderTypeState {
    data class OrderTypeDefaultState(
        val loading: Boolean = true,
        val error: String? = null
    ) : OrderTypeState() {
        override fun toString() = "Default(loading=$loading, error=$error)"
    }

    data class SetOrderTypesState(val items: List<OrderType>) : OrderTypeState() {
        override fun toString() = "SetOrderTypes(items=$items)"
    }
}
