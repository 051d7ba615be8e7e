/*
 * The selectedIndex stored on the StakingSelectionView is the state shared between clicks: each
 * click reads the index the last click left there before overwriting it. A child's index inside
 * the view must equal the ordinal of its StakingTab for the published value to match the tapped
 * tab.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrofen.android.R
import com.evrofen.android.app.widget.StakingSelectionView

/**
 * Click on the tab at index of a StakingSelectionView: the previously selected tab goes back to
 * the unselected style, this one is highlighted and its StakingTab is sent on tabSubject.
 */
class StakingTabClickListener(
    private val selectionView: StakingSelectionView,
    private val index: Int,
    private val textView: TextView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The lookup uses the index saved by the previous click. An out-of-range index or a child
        // that is not a TextView gives null, which skips the restyle.
        val previous = selectionView.getChildAt(selectionView.selectedIndex) as? TextView
        // Tapping the tab that is already selected leaves it untouched here, and selectTab then
        // styles it again.
        if (previous != null && previous !== textView) {
            previous.setTextColor(ContextCompat.getColor(previous.context, R.color.text_second))
            previous.background = null
        }
        selectionView.selectedIndex = index
        StakingSelectionView.selectTab(textView)
        // An index past the last constant, for example 2 with only ACTIVE and HISTORY, makes
        // values()[index] throw.
        selectionView.tabSubject.onNext(StakingTab.values()[index])
    }
}
