package unnamed

import kotlin.jvm.JvmStatic

/**
 * Connects a text field to the platform text input service.
 */
class TextFieldDelegate {

    companion object {

        /**
         * Starts an input session for the text field.
         *
         * The value passed to the platform service is a copy of [value]. Edit commands from the IME
         * are applied to [editProcessor], and the result is passed to [onValueChange].
         *
         * @param value The editor state
         * @param editProcessor The editing buffer
         * @param imeOptions The IME configurations
         * @param onValueChange The callback when the input service updates editing buffer
         * @param onImeActionPerformed The called when IME action is performed
         */
        @JvmStatic
        fun startInput(
            textInputService: TextInputService,
            value: TextFieldValue,
            editProcessor: TextEditingSession,
            imeOptions: ImeOptions,
            onValueChange: (TextFieldValue) -> Unit,
            onImeActionPerformed: (ImeAction) -> Unit,
        ): TextInputSession {
            // IME edits are applied to editProcessor, not to value, and onValueChange receives the
            // processor's result after each batch.
            val onEditCommand: (List<EditCommand>) -> Unit = { onValueChange(editProcessor.applyEditCommands(it)) }
            val newValue = value.copy()

            val platformTextInputService = textInputService.platformTextInputService
            platformTextInputService.startInput(newValue, imeOptions, onEditCommand, onImeActionPerformed)
            val session = TextInputSession(textInputService, platformTextInputService)
            // The new session becomes the service's current session, and the same object is
            // returned to the caller.
            textInputService.currentInputSession.set(session)
            return session
        }

        /**
         * Notify the input service that the editor rectangle area is updated.
         *
         * @param value The editor value.
         * @param textDelegate The text delegate
         * @param textLayoutResult The result of the current text layout.
         * @param layoutCoordinates The coordinates of the text field.
         * @param textInputSession The current input session.
         * @param isFocused Whether the text field is focused and the input service should pass the focused rectangle to
         * the system.
         * @param offsetMapping A function that maps string offsets between transformed text and original text.
         */
        @JvmStatic
        fun notifyFocusedRect(
            value: TextFieldValue,
            textDelegate: TextDelegate,
            textLayoutResult: TextLayoutResult,
            layoutCoordinates: LayoutCoordinates,
            textInputSession: TextInputSession,
            isFocused: Boolean,
            offsetMapping: OffsetMapping,
        ) {
            // An unfocused field reports nothing, so no rectangle is computed or sent.
            if (!isFocused) {
                return
            }

            val startOffset = offsetMapping.originalToTransformed(value.selection.start)
            // Inside the text, this is the box of the character at the offset. At or past the end,
            // it is the previous character's box; for example, length 5 with offset 5 uses index
            // 4. Offset 0 on empty text falls through to default sizing.
            val rect: Rect = if (startOffset < textLayoutResult.layoutInput.text.length) {
                textLayoutResult.getBoundingBox(startOffset)
            } else if (startOffset != 0) {
                textLayoutResult.getBoundingBox(startOffset - 1)
            } else {
                // Empty text: a rectangle one unit wide and as tall as one line of the default text.
                val size = computeSizeForDefaultText(
                    textDelegate.style,
                    textDelegate.density,
                    textDelegate.fontFamilyResolver,
                    DefaultSizingText,
                    1
                )
                Rect(
                    left = 0f,
                    top = 0f,
                    right = 0f + 1f,
                    bottom = size.height.toFloat()
                )
            }
            // Only the top-left corner is mapped to root. Width and height are kept from the local
            // rectangle.
            val globalTopLeft = layoutCoordinates.localToRoot(
                Offset(rect.left, rect.top)
            )

            val globalRect = Rect(
                Offset(globalTopLeft.x, globalTopLeft.y),
                Size(rect.right - rect.left, rect.bottom - rect.top)
            )

            // The rectangle is sent only while the session is open. A closed session gets no
            // update.
            if (textInputSession.isOpen) {
                textInputSession.platformTextInputService.notifyFocusedRect(globalRect)
            }
        }
    }
}
