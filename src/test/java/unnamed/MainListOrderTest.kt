/*
 * Sorts hand-built accounts and settlement positions with AccountComparator and
 * SettlementComparator and checks the resulting order.
 */
package unnamed

import com.evrofen.android.client.model.UserAccount
import com.evrofen.android.client.response.PostTradeSettlePosition
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/**
 * The orders of the account list (switch account) and the settlement history (positions).
 */
class MainListOrderTest {

    /**
     * The uaid fills several fields; only it and the primary flag differ between accounts.
     */
    private fun account(uaid: String, primary: Boolean) =
        UserAccount(uaid, "", "", null, null, uaid, uaid, primary, emptyList())

    /**
     * added is a day in January; closed is a day in February, or null for a position still open.
     */
    private fun position(id: Long, added: Int, closed: Int?) = PostTradeSettlePosition(
        id = id, status = "closed", dateAdded = DateTime(2024, 1, added, 0, 0),
        dateLoanClosed = closed?.let { DateTime(2024, 2, it, 0, 0) }, loanCurrencySymbol = "btc",
        currentLoanQty = BigDecimal.ONE, collateralCurrency = "usd", originalLoanQty = BigDecimal.ONE, pair = null,
        interestRate = 0.1, interestQty = BigDecimal.ZERO, marginType = "", orderIdOpen = id, orderIdClose = null, proceeds = 0.0, vwap = null
    )

    @Test
    fun primaryAccountComesFirst() {
        val sorted = listOf(account("a", false), account("b", true), account("c", false)).sortedWith(AccountComparator<UserAccount>())
        // Only b is primary, so it moves to the front and a and c keep their input order.
        assertEquals(listOf("b", "a", "c"), sorted.map { it.uaid })
    }

    @Test
    fun settlementsNewestClosedFirstAndOpenOnesLast() {
        // Trace: close days 3, open, 9 and 3 give id 3 first; ids 4 and 1 tie on day 3 and the
        // later-added id 4 goes first; open id 2 goes last.
        val sorted = listOf(position(1, 1, 3), position(2, 2, null), position(3, 3, 9), position(4, 5, 3))
            .sortedWith(SettlementComparator())
        assertEquals(listOf(3L, 4L, 1L, 2L), sorted.map { it.id })
    }
}
