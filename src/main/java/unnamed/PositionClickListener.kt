/*
 * Handles a tap on one position label. It clears the old selection's styling, records the new
 * index, highlights the tapped text and then publishes the chosen selection.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evrofen.android.R
import com.evrofen.android.app.feature.main.account.position.PositionSelectionView

class PositionClickListener(
    val selectionView: PositionSelectionView,
    val position: Int,
    val text: TextView,
    val selection: PositionSelection
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Reset the previously selected label before highlighting the new one
        val previous = selectionView.labels[selectionView.selectedPosition]
        if (previous != null) {
            val context: Context = previous.context
            previous.setTextColor(ColorLookup.Impl.getColor(context, R.color.text_second))
            previous.background = null
        }
        // The index is stored before highlighting and publishing, so subscribers see the new
        // position.
        selectionView.selectedPosition = position
        PositionSelectionView.highlight(text)
        selectionView.selectionSubject.onNext(selection)
    }
}
