package com.evrofen.android.app.feature.currency.orderoptions.destination

import com.evrofen.android.app.model.order.DestinationInstruction

sealed class DestinationState {
    /**
     * This starts as loading with no error. Render only reads the error.
     */
    data class Default(val loading: Boolean = true, val error: String? = null) : DestinationState()

    data class SetOrderInstructions(val title : String, val description: String, val items: List<DestinationInstruction>) : DestinationState()

    data class SetSelectedIndex(val index: Int) : DestinationState()
}
