/*
 * Click handler for one label of a ChartSelectionView: it recolours every label and emits the
 * selection, using the index and text given at construction.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrofen.android.R
import com.evrofen.android.app.widget.ChartSelectionView

/**
 * A tap on a chart selector label: that label turns white, the others secondary, and the view's
 * selectionSubject gets the label's index and name.
 */
class ChartSelectionClickListener(
    private val selectionView: ChartSelectionView,
    private val index: Int,
    private val selection: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        for (i in 0 until selectionView.childCount) {
            // Children that are not TextViews are skipped, and the clicked label is matched by
            // identity with the view passed in.
            val label = selectionView.getChildAt(i) as? TextView ?: continue
            val color = if (label === v) R.color.white else R.color.text_second
            label.setTextColor(ContextCompat.getColor(label.context, color))
        }
        selectionView.selectionSubject.onNext(index to selection)
    }
}
