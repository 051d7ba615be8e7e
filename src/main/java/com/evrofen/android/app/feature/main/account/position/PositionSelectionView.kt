/*
 * Horizontal tab strip with one equally wide text tab for each PositionSelection value. The first
 * tab is highlighted at construction without emitting anything. Tapping a different tab clears the
 * old highlight, highlights the new tab, records its index and then emits its value on tabSubject.
 * The activity's view flipper is driven by these emissions.
 */
package com.evrofen.android.app.feature.main.account.position

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.evrofen.android.R
import java.util.Locale
import io.reactivex.subjects.BehaviorSubject
import unnamed.PositionSelection

class PositionSelectionView : LinearLayout {
    /**
     * Maps a tab index to its view so the previously selected tab can be reset.
     */
    private val tabViews: MutableMap<Int, TextView> = mutableMapOf()
    private var selectedIndex = DEFAULT_INDEX
    /**
     * New subscribers receive the most recent tab, but the subject holds no value until the first
     * tap.
     */
    val tabSubject: BehaviorSubject<PositionSelection> = BehaviorSubject.create()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        // Padding values are raw pixels, not dp.
        setPadding(14, 6, 14, 6)
        setBackgroundColor(ContextCompat.getColor(context, R.color.primary_navy_35))

        // If the enum had no values, no tabs would be added and nothing would be highlighted.
        PositionSelection
            .values()
            .toList()
            .takeIf { it.isNotEmpty() }
            ?.let {
                it.forEachIndexed { index, tab ->
                    val tabTextView = TextView(context)

                    tabTextView.text = tab.label.uppercase(Locale.ROOT)
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    val padding = context.resources.getDimensionPixelSize(R.dimen.margin_small)
                    tabTextView.setPadding(padding, padding, padding, padding)

                    tabTextView.setTextColor(ContextCompat.getColor(tabTextView.context, R.color.text_second))
                    tabTextView.background = null

                    tabTextView.gravity = Gravity.CENTER

                    addView(
                        tabTextView,
                        LayoutParams(0, WRAP_CONTENT).apply {
                            weight = 1f
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    )

                    tabTextView.setOnClickListener { changeToPositionTab(index, tabTextView, tab) }

                    tabViews[index] = tabTextView
                }

                // Matches selectedIndex's initial value, so the first tab starts out selected.
                tabViews[DEFAULT_INDEX]?.let(::highlightTab)
            }
    }

    private fun changeToPositionTab(
        index: Int,
        targetTextView: TextView,
        tab: PositionSelection
    ) {
        // Tapping the selected tab again does nothing and emits no duplicate.
        if (selectedIndex == index) return
        else {
            tabViews[selectedIndex]?.let {
                it.setTextColor(ContextCompat.getColor(it.context, R.color.text_second))
                it.background = null
            }
        }
        highlightTab(targetTextView)
        selectedIndex = index
        tabSubject.onNext(tab)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private fun highlightTab(view: TextView) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_rectangle_selected)
        }
    }
}
