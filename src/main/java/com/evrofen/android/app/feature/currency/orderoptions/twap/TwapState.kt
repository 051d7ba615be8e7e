/*
 * Render states for the TWAP instruction screen: a default state with loading and error fields,
 * the list of policies to show, and the index to select in that list.
 */
package com.evrofen.android.app.feature.currency.orderoptions.twap

sealed class TwapState {
    data class TwapDefaultState(
        val loading: Boolean = true,
        val error: String? = null
    ) : TwapState() {
        override fun toString() = "Default(loading=$loading, error=$error)"
    }

    data class SetTradeIntervalsState(val intervals: List<TradeExecutionPolicy>) : TwapState() {
        override fun toString() = "SetTradeIntervals(intervals=$intervals)"
    }

    data class SetSelectedIndexState(val index: Int) : TwapState() {
        override fun toString() = "SetSelectedIndex(index=$index)"
    }
}
