/*
 * Builds a horizontal strip of equal-width tabs, one TextView per StakingTab constant, each
 * labelled with the constant's name. Each tab gets a StakingTabClickListener built from this view,
 * its index and its TextView. The views map keeps each tab by index. After all tabs are added, the
 * tab at DEFAULT_INDEX is given the selected look through selectTab.
 */
package com.evrofen.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.evrofen.android.R
import io.reactivex.subjects.BehaviorSubject
import androidx.core.content.ContextCompat
import unnamed.StakingTab
import unnamed.StakingTabClickListener

class StakingSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val tabSubject: BehaviorSubject<StakingTab> = BehaviorSubject.create()

    /**
     * Tab TextViews keyed by their position in StakingTab.values(), filled in by the init loop.
     */
    private val views = mutableMapOf<Int, TextView>()
    /**
     * Starts at DEFAULT_INDEX, which is the same tab highlighted at the end of init.
     */
    var selectedIndex: Int = DEFAULT_INDEX

    init {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.bg_rectangle_primary_solid)

        val titles = StakingTab.values().map { it.name }

        // With no StakingTab constants, no tabs are added and nothing is highlighted.
        if (titles.isNotEmpty()) {

            titles.forEachIndexed { index, tab ->
                val textView = TextView(this.context)
                textView.text = tab

                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // One dimension is used for all four sides of the padding.
                val padding = this.context.resources.getDimensionPixelSize(R.dimen.margin_small)
                textView.setPadding(padding, padding, padding, padding)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_second))

                textView.background = null
                textView.gravity = Gravity.CENTER

                // Tabs share the row width equally
                val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                layoutParams.weight = 1f

                addView(textView, layoutParams)

                // Every tab starts with the unselected grey text set just above. Only the default
                // tab is restyled after the loop.
                textView.setOnClickListener(StakingTabClickListener(this, index, textView))
                views[index] = textView
            }

            // The ?.let skips highlighting if no tab was stored at DEFAULT_INDEX.
            views[DEFAULT_INDEX]?.let(::selectTab)
        }
    }

    companion object {

        private const val DEFAULT_INDEX = 0

        /**
         * Applies only the selected style (white text, selected background). It does not restore
         * the unselected style on any other tab.
         */
        fun selectTab(textView: TextView) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
            textView.background = ContextCompat.getDrawable(textView.context, R.drawable.bg_rectangle_selected)
        }
    }
}
