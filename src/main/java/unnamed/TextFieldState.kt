/*
 * Holds the mutable state of one text field: its text delegate, layout and selection results,
 * focus, and selection-handle state. The fields backed by mutableStateOf (focus, handle state,
 * dragging handle, handle visibility) notify Compose readers when they are written; the plain var
 * fields do not.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class TextFieldState(var textDelegate: TextDelegate) {
    val pointerTracker: TextEditingSession = TextEditingSession()

    var layoutResult: TextInputSession? = null

    val focused: MutableState<Boolean> = mutableStateOf(false)

    fun isFocused(): Boolean = focused.value

    var paragraphLayout: LayoutCoordinates? = null

    var selectionLayout: SelectionLayout? = null

    var handleState by mutableStateOf(HandleState.None)

    var draggingHandle by mutableStateOf<Any?>(null)

    var showSelectionHandleStart by mutableStateOf(false)

    var showSelectionHandleEnd by mutableStateOf(false)

    var overlayVisible = false

    val undoManager = KeyboardActionsHolder()

    /**
     * Defaults to the shared no-op listener, so a value change reported before a real callback is
     * set does nothing.
     */
    var onValueChange: (TextFieldValue) -> Unit = NoOpListener.instance

    val keyboardManager = KeyboardManager()
}
