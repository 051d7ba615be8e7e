package com.evrofen.android.app.feature.currency.orderoptions.destination

import com.evrofen.android.app.model.order.DestinationInstruction

/**
 * What the destination screen shows: its title, description and the destinations to pick from,
 * and which one is selected.
 */
sealed class DestinationState {

    data class Default(val loading: Boolean = false, val error: String? = null) : DestinationState()

    data class SetOrderInstructions(
        val title: String,
        val description: String,
        val items: List<DestinationInstruction>
    ) : DestinationState()

    data class SetSelectedIndex(val index: Int) : DestinationState()
}
