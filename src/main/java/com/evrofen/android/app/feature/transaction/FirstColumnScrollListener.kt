/*
 * Makes the history list follow the fixed first column: a drag on the first column sets the shared
 * flag, and while the flag is set, each vertical scroll of the first column is replayed on the
 * history list.
 */
package com.evrofen.android.app.feature.transaction

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class FirstColumnScrollListener(private val isFirstColumnScrolling: Ref.BooleanRef, private val activity: TransactionActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (this.isFirstColumnScrolling.element) {
            this.activity.binding.historyRecyclerView.scrollBy(0, dy)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // A fling keeps the leader set by its drag.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.isFirstColumnScrolling.element = true
        }
    }
}
