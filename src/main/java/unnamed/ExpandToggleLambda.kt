/*
 * Toggles expansion: if the label shows collapsedLabel it switches to expandedLabel and removes
 * bodyView's line limit, otherwise it restores collapsedLabel and caps the body at two lines.
 */
package unnamed

import android.widget.TextView

class ExpandToggleLambda(
    private val textView: TextView,
    private val expandableText: ExpandableText,
    private val bodyView: TextView
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (textView.text == expandableText.collapsedLabel) {
            textView.text = expandableText.expandedLabel
            bodyView.maxLines = Integer.MAX_VALUE
        } else {
            textView.text = expandableText.collapsedLabel
            bodyView.maxLines = 2
        }
    }
}
