/*
 * A Comparator for sorting settlement positions.
 */
package unnamed

import com.evrofen.android.client.response.PostTradeSettlePosition

/**
 * Order of the settlement history: the most recently closed loan first; loans without a close date
 * go last, and equal close dates fall back to the newest opened first.
 */
class SettlementComparator : Comparator<PostTradeSettlePosition> {
    override fun compare(a: PostTradeSettlePosition, b: PostTradeSettlePosition): Int {
        val closedA = a.dateLoanClosed
        val closedB = b.dateLoanClosed
        // Example: if a closed on the 5th and b on the 3rd, closedB.compareTo(closedA) is
        // negative, so a comes first. If only a is unclosed, the result is 1 and a goes after b.
        return when {
            closedA == null && closedB == null -> b.dateAdded.compareTo(a.dateAdded)
            closedA == null -> 1
            closedB == null -> -1
            closedA.isEqual(closedB) -> b.dateAdded.compareTo(a.dateAdded)
            else -> closedB.compareTo(closedA)
        }
    }
}
