/*
 * Reports true only when the list is idle and cannot scroll any further down.
 */
package com.evrofen.android.app.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

class BottomReachedPredicate(private val recycler: ReactiveRecyclerView) : (Int) -> Boolean {
    override fun invoke(p1: Int): Boolean {
        return RecyclerView.SCROLL_STATE_IDLE == p1 && !recycler.canScrollVertically(1)
    }
}
