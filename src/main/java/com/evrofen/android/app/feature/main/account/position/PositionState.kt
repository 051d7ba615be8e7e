/*
 * Screen states for the positions view: Idle as the presenter's starting value, then either
 * grouped open positions or history settlement rows.
 */
package com.evrofen.android.app.feature.main.account.position

import unnamed.CurrencyPosition
import unnamed.HistorySettlement

sealed class PositionState {

    object Idle : PositionState()

    data class ActivePosition(
        val positions: List<CurrencyPosition.CombinedPosition>
    ) : PositionState()

    data class HistorySettlements(
        val settlements: List<HistorySettlement>
    ) : PositionState()
}
