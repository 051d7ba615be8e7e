/*
 * A horizontal LinearLayout with a solid background that holds a view-to-label map and a selected
 * index starting at 0, and exposes a subject of index-label pairs for selection observers.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evrofen.android.R
import io.reactivex.subjects.BehaviorSubject

class ChartSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyle) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private var selectedIndex: Int = DEFAULT_VALUE
    private val items = mutableMapOf<View, String>()
    /**
     * A BehaviorSubject replays its latest pair to each new subscriber; it is created empty, so
     * nothing is replayed before a pair is pushed.
     */
    val selectionSubject: BehaviorSubject<Pair<Int, String>> = BehaviorSubject.create()

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.bg_rectangle_primary_solid)
    }
}
