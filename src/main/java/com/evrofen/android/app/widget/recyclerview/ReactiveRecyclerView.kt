/*
 * A RecyclerView that exposes bottom-of-list events as an Observable, built on first access from
 * the source picked by mode. With the scroll-state source, each state change is mapped through
 * BottomReachedPredicate. With the listener source, a BottomScrollListener pushes values into a
 * subject and reads the four mutable fields below.
 */
package com.evrofen.android.app.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import io.reactivex.Observable
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import io.reactivex.subjects.PublishSubject

class ReactiveRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Source used to detect that the list was scrolled to its bottom.
    private enum class BottomScrollMode {
        SCROLL_STATE,
        SCROLL_LISTENER
    }

    private val mode = BottomScrollMode.SCROLL_STATE

    /**
     * Built once without synchronization, so the first read should happen on a single thread.
     * Every later read returns the same Observable.
     */
    val bottomScrolls: Observable<Boolean> by lazy(LazyThreadSafetyMode.NONE) {
        when (mode) {
            BottomScrollMode.SCROLL_LISTENER -> {
                val subject = PublishSubject.create<Boolean>()
                addOnScrollListener(BottomScrollListener(this, subject))
                subject.hide()
            }
            BottomScrollMode.SCROLL_STATE -> {
                // Emits on every state change, including false, so subscribers need to filter for
                // true.
                scrollStateChanges()
                    .map(
                        BottomReachedPredicate(this)
                    )

            }
        }
    }

    var emitting = false
    var visibleItemCount = 0
    var firstVisibleItem = 0
    var totalItemCount = 0

}
