/*
 * Each call flips the label between its more and less text, giving the other view unlimited lines
 * for less and two lines for more.
 */
package unnamed

import android.widget.TextView

class ExpandToggleAction(val textView: TextView, labels: InstructionViewHolder, expandView: TextView) : (Unit) -> Unit {

    val labels = labels
    val expandView = expandView

    override fun invoke(block: Unit) {
        // Any text other than the more label falls to the collapse branch.
        if (textView.text == labels.moreLabel) {
            textView.text = labels.lessLabel
            expandView.maxLines = Int.MAX_VALUE
        } else {
            textView.text = labels.moreLabel
            expandView.maxLines = 2
        }
    }
}
