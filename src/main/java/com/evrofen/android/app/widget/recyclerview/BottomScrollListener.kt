/*
 * A scroll listener that sends true through the Subject when downward scrolling brings the end of
 * a LinearLayoutManager list into view. Other layout managers and upward or horizontal scrolls are
 * ignored.
 */
package com.evrofen.android.app.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.Subject

class BottomScrollListener(
    val recycler: ReactiveRecyclerView,
    val emitter: Subject<Boolean>
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        (recycler.layoutManager as? LinearLayoutManager)?.let { manager ->
            if (dy > 0) {
                // The counts are stored on the recycler rather than in this listener, so they stay
                // readable there after the callback.
                recycler.visibleItemCount = manager.childCount
                recycler.totalItemCount = manager.itemCount
                recycler.firstVisibleItem = manager.findFirstVisibleItemPosition()
                // The flag blocks nested emissions while the event is being handled.
                if (recycler.emitting && (recycler.firstVisibleItem + recycler.visibleItemCount) >= recycler.totalItemCount) {
                    // For example, first visible item 15 plus 5 visible items reaches a total of
                    // 20, so the bottom counts as reached and true is sent.
                    recycler.emitting = false
                    emitter.onNext(true)
                    recycler.emitting = true
                }
            }
        }
    }
}
