/*
 * Inflates the history layout into this RelativeLayout and sets up two vertical lists, the history
 * list and a first column, each with its own adapter, a divider and a default item animator. The
 * two scroll listeners are built from one BooleanRef and one binding, so a flag written by one
 * listener is read by the other. Neither adapter is kept in a field, so nothing outside init can
 * reach them.
 */
package com.evrofen.android.app.feature.main.history

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrofen.android.R
import com.evrofen.android.databinding.ViewMainHistoryBinding
import kotlin.jvm.internal.Ref
import unnamed.HistoryColumnAdapter
import unnamed.HistoryListAdapter

class HistoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        val historyAdapter = HistoryListAdapter()
        val historyColumnAdapter = HistoryColumnAdapter()

        // Passing this as the root attaches the inflated layout to this view, and bind then finds
        // both lists among those children.
        val binding = ViewMainHistoryBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_main_history, this))

        // Both divider decorations share this single drawable, and the !! throws a
        // NullPointerException if it cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_divider_recyclerview)!!

        binding.historyRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The orientation comes from the manager set just above, which is vertical by default,
            // so dividers are drawn between rows.
            addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation).apply {
                setDrawable(drawable)
            })
            itemAnimator = DefaultItemAnimator()
            adapter = historyAdapter
        }

        binding.firstColumnRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation).apply {
                setDrawable(drawable)
            })
            itemAnimator = DefaultItemAnimator()
            adapter = historyColumnAdapter
        }

        // Shared flag: true while the first column is being dragged, false while the history list is
        val isFirstColumnScrolling = Ref.BooleanRef()
        // A Ref holder is used instead of a local Boolean so that both listener objects share one
        // mutable value.
        binding.firstColumnRecyclerView.addOnScrollListener(FirstColumnToHistoryScrollSync(isFirstColumnScrolling, binding))

        binding.historyRecyclerView.addOnScrollListener(HistoryToFirstColumnScrollSync(isFirstColumnScrolling, binding))
    }

}
