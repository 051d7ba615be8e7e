/*
 * Supplies an identity text transformation and a static helper that null-checks one edit field,
 * then returns the text-change stream of another.
 */
package unnamed

import com.google.android.material.textfield.TextInputEditText

class EditTextBinder : TextTransformation {

    /**
     * The text comes back unchanged with an identity offset map, so every cursor position maps to
     * itself.
     */
    override fun transform(text: StyledText): TransformedTextResult {
        return TransformedTextResult(text, OffsetMap.identity)
    }

    companion object {

        @JvmStatic
        fun textChangesOf(checked: TextInputEditText?,
                          checkedExpression: String,
                          source: TextInputEditText,
                          resultExpression: String): InitialValueStream {
            // Fails with the given expression names when either value is null
            if (checked == null) {
                // Only checked is tested here, because source is already non-null by type.
                throw NullPointerException("$checkedExpression must not be null")
            }
            // The stream always comes from source, and checked is used only for the null test; a
            // null stream becomes an exception naming resultExpression.
            return TextViewEvents.textChanges(source)
                ?: throw IllegalStateException("$resultExpression must not be null")
        }
    }
}
