/*
 * Carries out one editing key command on a text field. commandId is mapped through CommandIndex to
 * a branch that moves the cursor, extends the selection, edits text, uses the clipboard or walks
 * the undo history. Cursor and selection work goes to the SelectableItem passed in, while
 * clipboard, line insertion and undo go through the editor. Only the newline and tab branches
 * write consumed, and they set it to false in single-line mode; every other branch leaves it as
 * the caller set it.
 */
package unnamed

import kotlin.jvm.internal.Ref

class EditorCommandAction(
    @JvmField val commandId: Int,
    @JvmField val editor: KeyCommandProcessor,
    @JvmField val consumed: Ref.BooleanRef
) : (SelectableItem) -> Unit {

    /**
     * Values that CommandIndex maps outside 0 to 46 fall to the else branch and do nothing.
     */
    override fun invoke(t: SelectableItem) {
        // This is the value handed to onValueChange after an undo or redo; it stays null when the
        // history cannot move.
        var restored: TextValue? = null
        when (CommandIndex.of(commandId)) {
            0 -> {
                val fallback = MoveLeftFallback.INSTANCE
                // cachedX is cleared first, and the selection is left untouched when the text is
                // empty.
                t.state.cachedX = null
                if (t.annotatedString.text.length > 0) {
                    // A bare caret moves one step through the fallback; a range instead collapses
                    // to one of its ends.
                    if (TextRange.collapsed(t.selection)) {
                        fallback.invoke(t)
                    } else if (t.isLtr()) {
                        // In left-to-right text the range collapses to its smaller end, so 2..5
                        // becomes 2..2; otherwise it collapses to the larger end.
                        val start = TextRange.min(t.selection)
                        t.setSelection(start, start)
                    } else {
                        val end = TextRange.max(t.selection)
                        t.setSelection(end, end)
                    }
                }
            }
            // This mirrors branch 0: in left-to-right text a range collapses to its larger end, so
            // 2..5 becomes 5..5.
            1 -> {
                val fallback = MoveRightFallback.INSTANCE
                t.state.cachedX = null
                if (t.annotatedString.text.length > 0) {
                    if (TextRange.collapsed(t.selection)) {
                        fallback.invoke(t)
                    } else if (t.isLtr()) {
                        val end = TextRange.max(t.selection)
                        t.setSelection(end, end)
                    } else {
                        val start = TextRange.min(t.selection)
                        t.setSelection(start, start)
                    }
                }
            }
            // Plain moves are delegated entirely to the item, with no cachedX reset here.
            2 -> t.moveCursorRightByWord()
            3 -> t.moveCursorLeftByWord()
            4 -> t.moveCursorPrevByParagraph()
            5 -> t.moveCursorNextByParagraph()
            6 -> t.moveCursorUpByLine()
            7 -> t.moveCursorDownByLine()
            8 -> t.moveCursorUpByPage()
            9 -> t.moveCursorDownByPage()
            10 -> t.moveCursorToLineStart()
            11 -> t.moveCursorToLineEnd()
            12 -> t.moveCursorToLineLeftSide()
            13 -> t.moveCursorToLineRightSide()
            // Puts the caret at offset 0 when there is any text.
            14 -> {
                t.state.cachedX = null
                if (t.annotatedString.text.length > 0) {
                    t.setSelection(0, 0)
                }
            }
            15 -> t.moveCursorToEnd()
            // Clipboard commands go through the editor's selection manager rather than the item.
            16 -> editor.selectionManager.copy(false)
            17 -> editor.selectionManager.paste()
            18 -> editor.selectionManager.cut()
            // The six delete commands differ only in the action passed to deleteIfSelectedOr.
            19 -> t.deleteIfSelectedOr(DeletePrevCharAction.INSTANCE)
            20 -> t.deleteIfSelectedOr(DeleteNextCharAction.INSTANCE)
            21 -> t.deleteIfSelectedOr(DeletePrevWordAction.INSTANCE)
            22 -> t.deleteIfSelectedOr(DeleteNextWordAction.INSTANCE)
            23 -> t.deleteIfSelectedOr(DeleteFromLineStartAction.INSTANCE)
            24 -> t.deleteIfSelectedOr(DeleteToLineEndAction.INSTANCE)
            // Selects the whole text, so for "abc" the selection becomes 0..3.
            25 -> {
                t.state.cachedX = null
                if (t.annotatedString.text.length > 0) {
                    t.setSelection(0, t.annotatedString.text.length)
                }
            }
            // Branches 26 to 41 repeat a cursor move from the plain branches and follow it with
            // selectMovement.
            26 -> {
                t.moveCursorPrev()
                t.selectMovement()
            }
            27 -> {
                t.moveCursorNext()
                t.selectMovement()
            }
            28 -> {
                t.moveCursorToLineStart()
                t.selectMovement()
            }
            29 -> {
                t.moveCursorToLineEnd()
                t.selectMovement()
            }
            30 -> {
                t.moveCursorToLineLeftSide()
                t.selectMovement()
            }
            31 -> {
                t.moveCursorToLineRightSide()
                t.selectMovement()
            }
            // This is the same start-of-text move as branch 14, but selectMovement runs even when
            // the text is empty.
            32 -> {
                t.state.cachedX = null
                if (t.annotatedString.text.length > 0) {
                    t.setSelection(0, 0)
                }
                t.selectMovement()
            }
            33 -> {
                t.moveCursorToEnd()
                t.selectMovement()
            }
            34 -> {
                t.moveCursorLeftByWord()
                t.selectMovement()
            }
            35 -> {
                t.moveCursorRightByWord()
                t.selectMovement()
            }
            36 -> {
                t.moveCursorPrevByParagraph()
                t.selectMovement()
            }
            37 -> {
                t.moveCursorNextByParagraph()
                t.selectMovement()
            }
            38 -> {
                t.moveCursorUpByLine()
                t.selectMovement()
            }
            39 -> {
                t.moveCursorDownByLine()
                t.selectMovement()
            }
            40 -> {
                t.moveCursorUpByPage()
                t.selectMovement()
            }
            41 -> {
                t.moveCursorDownByPage()
                t.selectMovement()
            }
            // Collapses the selection to its TextRange.end, without the direction check used in
            // branches 0 and 1.
            42 -> {
                t.state.cachedX = null
                if (t.annotatedString.text.length > 0) {
                    val end = TextRange.end(t.selection)
                    t.setSelection(end, end)
                }
            }
            // Multi-line fields insert a newline through the editor; single-line fields clear
            // consumed instead.
            43 -> {
                if (!editor.singleLine) {
                    editor.applyCommand(IndentationInputValueModifier2("\n", 1))
                } else {
                    consumed.element = false
                }
            }
            // Works like branch 43, but inserts a tab character.
            44 -> {
                if (!editor.singleLine) {
                    editor.applyCommand(IndentationInputValueModifier2("\t", 1))
                } else {
                    consumed.element = false
                }
            }
            45 -> {
                // record the current value, then step back in the undo history
                val history = editor.undoHistory
                if (history != null) {
                    val text = t.annotatedString
                    val selection = t.selection
                    history.record(TextValue.copyWith(t.value, text, selection, 4))
                }
                // Without a history the method returns here, and nothing else changes.
                val current = editor.undoHistory ?: return
                val undoTop = current.undoStack
                // The top is popped only when an older entry lies below it, so undo on a one-entry
                // stack does nothing. For example, with A on top of B, undo leaves B on top,
                // pushes A onto the redo stack, lowers storedCharacters by the length of A's text
                // and restores B's value.
                if (undoTop != null) {
                    val next = undoTop.next
                    if (next != null) {
                        current.undoStack = next
                        current.storedCharacters -= undoTop.value.annotatedString.text.length
                        current.redoStack = UndoHistory.Entry(current.redoStack, undoTop.value)
                        restored = next.value
                    }
                }
                // Listeners are told only about a value the history actually moved to.
                if (restored != null) {
                    editor.state.onValueChange.invoke(restored)
                }
            }
            46 -> {
                // step forward in the undo history
                val history = editor.undoHistory ?: return
                // Redo pops the top of the redo stack, pushes it back onto the undo stack, adds
                // its text length to storedCharacters and restores that value; an empty redo stack
                // does nothing.
                val redoTop = history.redoStack
                if (redoTop != null) {
                    history.redoStack = redoTop.next
                    history.undoStack = UndoHistory.Entry(history.undoStack, redoTop.value)
                    history.storedCharacters = redoTop.value.annotatedString.text.length + history.storedCharacters
                    restored = redoTop.value
                }
                if (restored != null) {
                    editor.state.onValueChange.invoke(restored)
                }
            }
            else -> Unit
        }
    }
}
