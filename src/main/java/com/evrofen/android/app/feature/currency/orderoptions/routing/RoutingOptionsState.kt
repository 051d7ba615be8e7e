/*
 * Defines the states the presenter sends to the activity. Default may carry an error,
 * SetRoutingOptions carries a title and items, and SetSelectedIndex carries one row index.
 */
package com.evrofen.android.app.feature.currency.orderoptions.routing

import com.evrofen.android.app.model.order.RoutingInstruction

sealed class RoutingOptionsState {

    data class Default(
        val loading: Boolean = true,
        val error: String? = null,
    ) : RoutingOptionsState()

    data class SetRoutingOptions(
        val title: String,
        val items: List<RoutingInstruction>,
    ) : RoutingOptionsState()

    data class SetSelectedIndex(
        val index: Int,
    ) : RoutingOptionsState()
}
