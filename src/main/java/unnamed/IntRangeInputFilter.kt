/*
 * Accepts an edit only when the existing text followed by the inserted text parses to an integer
 * between min and max inclusive, in either order.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

class IntRangeInputFilter(
    @JvmField val min: Int,
    @JvmField val max: Int
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            val input: String = "" + dest + source
            val newVal = Integer.parseInt(input)
            // For example, with min 1 and max 12, existing "1" plus inserted "5" gives 15, which
            // returns "" and rejects the edit.
            if (if (max > min) newVal in min..max else newVal in max..min) {
                return null
            }
        } catch (e: NumberFormatException) {
            Logger.log("Bad input=" + e.message)
        }

        return ""
    }
}
