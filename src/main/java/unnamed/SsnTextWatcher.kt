/*
 * All the work happens in afterTextChanged, which rebuilds the whole text from its digits on every
 * edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a US social security number field in the form 123-45-6789 while the user types: digits
 * only, at most nine, with the dashes put in after the third and fifth digit.
 */
class SsnTextWatcher(private val editText: EditText) : TextWatcher {

    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (editing) return
        // Example: pasting 12a3456789012 keeps 123456789; the letter and the extra digits are
        // dropped.
        val digits = s.filter { it.isDigit() }.take(9)
        val formatted = buildString {
            digits.forEachIndexed { i, c ->
                if (i == 3 || i == 5) append('-')
                append(c)
            }
        }
        // Text that is already in this form is not replaced.
        if (formatted != s.toString()) {
            // The replace below calls this watcher again; the flag stops that nested call.
            editing = true
            s.replace(0, s.length, formatted)
            editing = false
            // After each rewrite the cursor goes to the end, even if the edit was made in the
            // middle.
            editText.setSelection(formatted.length)
        }
    }
}
