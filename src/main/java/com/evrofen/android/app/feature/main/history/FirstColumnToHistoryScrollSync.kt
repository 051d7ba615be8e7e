/*
 * One of a pair of scroll listeners that share a Ref.BooleanRef with
 * HistoryToFirstColumnScrollSync. The flag records which list was dragged last, so each list
 * mirrors only the driving list's scrolls and the echoed scrolls do not loop back.
 */
package com.evrofen.android.app.feature.main.history

import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.databinding.ViewMainHistoryBinding
import kotlin.jvm.internal.Ref

/**
 * Copies scrolls of the first column onto the history list, but only while the first column was
 * the last list dragged.
 */
class FirstColumnToHistoryScrollSync(private val isFirstColumnScrolling: Ref.BooleanRef, private val binding: ViewMainHistoryBinding) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // The flag is set only when a drag starts. It stays true through the fling and
            // afterwards, until a drag on the history list sets it to false.
            isFirstColumnScrolling.element = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // scrollBy makes the history list report onScrolled to its own listener, which ignores the
        // call while this flag is true.
        if (isFirstColumnScrolling.element) {
            // Only dy is copied, so horizontal offsets are never mirrored.
            binding.historyRecyclerView.scrollBy(0, dy)
        }
    }
}
