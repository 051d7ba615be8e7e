/*
 * Needs lineCount, which is known only after layout, so it is run from the description's
 * ViewTreeObserver.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * After the first layout of a description shown at full length: a text of more than two lines is
 * cut to two and its expand button shown; a shorter text hides the button. Runs once.
 */
class LayoutListener(private val description: TextView, private val expandButton: View) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first, so that later layouts, including the one caused by setting maxLines, do
        // not run it again.
        description.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Five lines give maxLines 2 and a visible button; exactly two lines count as short, so
        // the button is hidden.
        val long = description.lineCount > 2
        if (long) description.maxLines = 2
        expandButton.visibility = if (long) View.VISIBLE else View.GONE
    }
}
