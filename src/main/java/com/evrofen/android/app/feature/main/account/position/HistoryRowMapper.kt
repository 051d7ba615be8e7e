/*
 * Sorts closed settlement positions with SettlementComparator and maps each one to a
 * HistorySettlement of display strings. The presenter uses it as the map step of its
 * closed-positions stream.
 */
package com.evrofen.android.app.feature.main.account.position

import com.evrofen.android.client.response.PostTradeSettlePosition

import java.util.Locale

import unnamed.CurrencyFormatter
import unnamed.DateFormats
import unnamed.HistorySettlement
import unnamed.SettlementComparator

object HistoryRowMapper : (List<PostTradeSettlePosition>) -> List<HistorySettlement> {
    override fun invoke(positions: List<PostTradeSettlePosition>): List<HistorySettlement> {

        val comparator: Comparator<PostTradeSettlePosition> = SettlementComparator()

        // sortedWith returns a new list and leaves the input as it was.
        return positions
            .sortedWith(comparator)
            .map {
                // A missing close date gives an empty string, and Locale.ROOT keeps upper-casing
                // the same whatever the device locale.
                HistorySettlement(
                    it.loanCurrencySymbol.toUpperCase(Locale.ROOT),
                    CurrencyFormatter.formatAmount(it.originalLoanQty),
                    it.dateLoanClosed?.let { closedAt -> DateFormats.formatDateTime(closedAt, "\n") }.orEmpty(),
                    CurrencyFormatter.formatAmount(it.interestQty),
                    DateFormats.formatDateTime(it.dateAdded, "\n")
                )
            }
    }
}
