/*
 * Input streams the transaction history screen offers: filter taps, both type checkboxes, the
 * chosen asset list, boolean history events and row taps. Through Renderer it also receives
 * TransactionAction2 values.
 */
package unnamed

import com.evrofen.android.app.feature.transaction.TransactionAction2
import com.evrofen.android.client.response.CryptoCurrency
import io.reactivex.Observable

/**
 * The transaction history screen as its presenter sees it.
 */
interface TransactionView : Renderer<TransactionAction2> {
    val filterClicks: Observable<Unit>
    val tradesCheckedChanges: Observable<Boolean>
    val transactionsCheckedChanges: Observable<Boolean>
    val assetSelectedChanges: Observable<List<CryptoCurrency>>
    val historyEvents: Observable<Boolean>
    val historyItemClicks: Observable<TransactionItem>
}
