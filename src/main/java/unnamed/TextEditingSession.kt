/*
 * Keeps a text field value and a mutable editing buffer. applyEditCommands runs the commands in
 * order on the buffer, then rebuilds the value from the buffer's text, selection and composition.
 */
package unnamed

/** Applies edit commands to an [EditingBuffer] and tracks the resulting [TextFieldValue]. */
class TextEditingSession {

    var textFieldValue = TextFieldValue(AnnotatedStrings.EMPTY, TextRange.Zero, null)

    var editingState = EditingBuffer(
        textFieldValue.text,
        textFieldValue.selection
    )

    fun applyEditCommands(
        editCommands: List<EditCommand>,
    ): TextFieldValue {
        // Each command sees the buffer as the previous command left it, so the order of the list
        // matters.
        for (index in 0 until editCommands.size) {
            editCommands[index].applyTo(editingState)
        }

        textFieldValue = TextFieldValue(
            text = AnnotatedString(editingState.toString()),
            selection = TextRanges.textRange(editingState.selStart, editingState.selEnd),
            composition = editingState.compStart.let {
                // A compStart of -1 means there is no active composition, so composition becomes
                // null.
                if (it == -1) null else {
                    TextRanges.textRange(it, editingState.compEnd)
                }
            }
        )

        return textFieldValue
    }
}
