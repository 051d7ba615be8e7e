/*
 * Listener for the history list that shares one Ref.BooleanRef with
 * FirstColumnToHistoryScrollSync. While the flag is false, each vertical scroll delta of the
 * history list is replayed on the first column with scrollBy.
 */
package com.evrofen.android.app.feature.main.history

import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.databinding.ViewMainHistoryBinding
import kotlin.jvm.internal.Ref

/**
 * Copies scrolls of the history list onto the first column, the reverse of FirstColumnToHistoryScrollSync.
 */
class HistoryToFirstColumnScrollSync(private val isFirstColumnScrolling: Ref.BooleanRef, private val binding: ViewMainHistoryBinding) :
    RecyclerView.OnScrollListener() {

    /**
     * Only the start of a drag changes the flag, so flings and settling keep whichever list drove
     * last.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Dragging the history list makes it the driver, so echoed scrolls from the first
            // column are ignored.
            isFirstColumnScrolling.element = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The flag starts false, so before any drag the history list drives the first column.
        if (!isFirstColumnScrolling.element) {
            // The first column's resulting onScrolled is dropped by its own listener while the
            // flag is false, so the lists never drive each other in a loop. A 24-pixel scroll down
            // moves the first column by exactly 24.
            binding.firstColumnRecyclerView.scrollBy(0, dy)
        }
    }
}
