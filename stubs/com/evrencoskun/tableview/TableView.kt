// Stand-in of TableView's TableView (com.evrencoskun.tableview, 0.8.x; no registry serves it),
// with the members the app calls: the separator, corner and selection-colour switches and
// setAdapter/getAdapter. It lays the table out as one vertical list whose rows the adapter builds
// (header row first); the switches are kept and read back, and a horizontal divider is drawn
// between rows when the horizontal separators are on.
package com.evrencoskun.tableview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.adapter.AbstractTableAdapter

class TableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val rows = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private val rowDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

    var isShowCornerView: Boolean = true
        private set
    var isShowVerticalSeparators: Boolean = true
        private set
    var isShowHorizontalSeparators: Boolean = false
        private set
    var isIgnoreSelectionColors: Boolean = false
        private set

    var adapter: AbstractTableAdapter<*, *, *>? = null
        set(value) {
            field = value
            value?.tableView = this
            rows.adapter = value
        }

    init {
        setShowHorizontalSeparators(true)
    }

    fun setShowCornerView(show: Boolean) {
        isShowCornerView = show
        adapter?.notifyDataSetChanged()
    }

    fun setShowVerticalSeparators(show: Boolean) {
        isShowVerticalSeparators = show
    }

    fun setShowHorizontalSeparators(show: Boolean) {
        if (show == isShowHorizontalSeparators) return
        isShowHorizontalSeparators = show
        if (show) rows.addItemDecoration(rowDivider) else rows.removeItemDecoration(rowDivider)
    }

    fun setIgnoreSelectionColors(ignore: Boolean) {
        isIgnoreSelectionColors = ignore
    }
}
