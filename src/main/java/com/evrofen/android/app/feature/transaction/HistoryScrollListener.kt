/*
 * Mirrors the first-column listener: a drag on the history list clears the shared flag, and while
 * the flag is clear, each vertical scroll of the history list is replayed on the first column.
 */
package com.evrofen.android.app.feature.transaction

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class HistoryScrollListener(private val isFirstColumnScrolling: Ref.BooleanRef, private val activity: TransactionActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!this.isFirstColumnScrolling.element) {
            this.activity.binding.firstColumnRecyclerView.scrollBy(0, dy)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Touching history makes it the leader again.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.isFirstColumnScrolling.element = false
        }
    }
}
