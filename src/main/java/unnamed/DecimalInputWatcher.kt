package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.evrofen.android.app.widget.ReactiveEditText

/**
 * Normalizes decimal input: collapses a leading zero without a decimal point and limits
 * the number of digits after the decimal point.
 */
class DecimalInputWatcher(
    target: ReactiveEditText,
    var restrictToTwoDecimals: Boolean
) : TextWatcher {

    val editText: EditText = target

    override fun afterTextChanged(s: Editable) {
        with(editText) {
            // Removed before setText so the rewrite does not re-enter afterTextChanged; it is
            // added back at the end.
            removeTextChangedListener(this@DecimalInputWatcher)
            var newValue: CharSequence = s.toString().addThousandsSeparators()
            // If the value starts with 0 but it does not contain '.', then make it 0 only.
            val decimalIndex = newValue.indexOf(".")
            // Example: "05" becomes "0", while "0.5" is kept.
            if (newValue.length > 1 && newValue[0] == '0' && decimalIndex == -1) {
                newValue = "0"
            }
            // Drops the last digit when too many digits follow the decimal point.
            else if (decimalIndex != -1) {
                // Example with two decimals: "1.234" has 3 decimals and becomes "1.23". Only one
                // character is dropped per change.
                val numberOfDecimals = newValue.length - decimalIndex - 1
                val desiredNumberOfDecimals = if (restrictToTwoDecimals) {
                    2
                } else {
                    8
                }
                if (numberOfDecimals > desiredNumberOfDecimals) {
                    newValue = newValue.subSequence(0, newValue.length - 1)
                }
            }
            setText(newValue)
            // The cursor always moves to the end after a rewrite.
            setSelection(newValue.length)
            addTextChangedListener(this@DecimalInputWatcher)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        /* NO-OP */
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        /* NO-OP */
    }
}
