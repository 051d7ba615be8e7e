/*
 * Passes the plain text of the annotated string to the callback with the cursor collapsed at its
 * end, so "abc" gives range 3 to 3, and returns true.
 */
package unnamed

class TextFieldCallback(private val callback: Function1<TextFieldValue, kotlin.Unit>) : Function1<AnnotatedString, Boolean> {
    override fun invoke(it: AnnotatedString): Boolean {
        val length = it.text.length
        callback(TextFieldValue(it.text, TextRange(length, length)))
        return true
    }
}
