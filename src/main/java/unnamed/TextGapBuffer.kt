/*
 * Editable text that leaves the original string intact and overlays one window of it with a gap
 * buffer, so repeated edits near one spot avoid rebuilding the whole string. The outer
 * gapStart/gapEnd mark the window of text that the CharGap replaces. Inside CharGap, the
 * characters before and after its own gap are the window's current content. An edit outside the
 * window flattens everything back into text and starts a new buffer.
 */
package unnamed

class TextGapBuffer(text: String) {

    var text: String = text

    /**
     * The buffer is null before the first replace and after a flatten; while it is null, text
     * alone is the content and both window indices are -1.
     */
    private var gap: CharGap? = null
    private var gapStart: Int = -1
    private var gapEnd: Int = -1

    val length: Int
        get() {
            // Example: a 10-char text with window 2..6 and a 300-char buffer whose gap is 280
            // gives 10 - 4 + 20 = 26.
            val gap = gap ?: return text.length
            return (text.length -
                (gapEnd - gapStart) +
                (gap.capacity - (gap.gapEnd - gap.gapStart)))
        }

    fun replace(start: Int, end: Int, replacement: String) {
        val gap = gap
        if (gap == null) {
            // Example: text of 1000 chars, replacing 100..103 with 10 chars gives capacity
            // max(255, 138) = 255, prefixLength 64 and suffixLength 64.
            val padding = 128
            val capacity = maxOf(MIN_GAP_SIZE, replacement.length + padding)
            val chars = CharArray(capacity)

            // Copy prefix, suffix and replacement into the new buffer
            val prefixLength = minOf(start, SURROUNDING_SIZE)
            val suffixLength = minOf(this.text.length - end, SURROUNDING_SIZE)
            val prefixStart = start - prefixLength
            text.toCharArray(
                destination = chars,
                destinationOffset = 0,
                startIndex = prefixStart,
                endIndex = start
            )

            // The suffix goes at the very end of the array, so the free gap lies between the
            // replacement and the suffix; in the example suffixStart is 191 and suffixEnd is 167.
            val suffixStart = capacity - suffixLength
            val suffixEnd = suffixLength + end
            text.toCharArray(
                destination = chars,
                destinationOffset = suffixStart,
                startIndex = end,
                endIndex = suffixEnd
            )

            replacement.toCharArray(
                destination = chars,
                destinationOffset = prefixLength,
                startIndex = 0,
                endIndex = replacement.length
            )
            // In the example the inner gap is 74..191 and the window is 36..167, so 131 original
            // chars are replaced by 138 buffered chars, a net growth of 7.
            this.gap = CharGap(chars, replacement.length + prefixLength, suffixStart)

            gapStart = prefixStart
            gapEnd = suffixEnd
        } else {
            // Offsets become buffer coordinates relative to the window start; the edit stays in
            // the buffer only if it starts inside the window and ends within the buffer's current
            // content length.
            val startOffset = start - this.gapStart
            val endOffset = end - this.gapStart
            val availableGapSize = gap.capacity - (gap.gapEnd - gap.gapStart)
            if (startOffset >= 0 && endOffset <= availableGapSize) {
                // Grow the gap, if necessary
                val newGapSize = replacement.length - (endOffset - startOffset)
                val oldGapSize = gap.gapEnd - gap.gapStart
                if (newGapSize > oldGapSize) {
                    // Double the capacity until the missing space fits.
                    val extraCapacity = newGapSize - oldGapSize
                    var newCapacity = gap.capacity
                    do {
                        newCapacity *= 2
                    } while (newCapacity - gap.capacity < extraCapacity)

                    val newGapArray = CharArray(newCapacity)
                    gap.chars.copyInto(
                        destination = newGapArray,
                        destinationOffset = 0,
                        startIndex = 0,
                        endIndex = gap.gapStart
                    )
                    // The part after the gap moves to the end of the larger array, so all the
                    // added space joins the gap.
                    val secondGapSize = gap.capacity - gap.gapEnd
                    val newSecondGapStart = newCapacity - secondGapSize
                    gap.chars.copyInto(
                        destination = newGapArray,
                        destinationOffset = newSecondGapStart,
                        startIndex = gap.gapEnd,
                        endIndex = gap.gapEnd + secondGapSize
                    )
                    gap.chars = newGapArray
                    gap.capacity = newCapacity
                    gap.gapEnd = newSecondGapStart
                }

                // Three cases depend on where the edit lies relative to the gap: wholly before it,
                // straddling it, or after it. Each one moves the gap to start at startOffset and
                // end past the replaced characters.
                if (startOffset < gap.gapStart && endOffset <= gap.gapStart) {
                    // Replacing part of the first chunk; need to shift text after replaced range
                    // toward the gap end.
                    val size = gap.gapStart - endOffset
                    // Characters between the edit end and the gap slide up against the gap end;
                    // the replaced characters then fall inside the widened gap.
                    gap.chars.copyInto(
                        destination = gap.chars,
                        destinationOffset = gap.gapEnd - size,
                        startIndex = endOffset,
                        endIndex = gap.gapStart
                    )
                    gap.gapStart = startOffset
                    gap.gapEnd -= size
                } else if (startOffset < gap.gapStart && endOffset >= gap.gapStart) {
                    // Replaced characters before the gap are dropped by pulling gapStart back, and
                    // those after it by pushing gapEnd forward.
                    gap.gapEnd += endOffset - gap.gapStart
                    gap.gapStart = startOffset
                } else {
                    // Replaced range lies after the gap; move the text before it to the front of
                    // the gap.
                    val size = gap.gapEnd - gap.gapStart
                    // Logical offsets after the gap sit gap-size further along in the array; the
                    // characters up to the edit start move in front of the gap, and gapEnd then
                    // skips the replaced range.
                    val newStart = startOffset + size
                    gap.chars.copyInto(
                        destination = gap.chars,
                        destinationOffset = gap.gapStart,
                        startIndex = gap.gapEnd,
                        endIndex = newStart
                    )
                    gap.gapStart += newStart - gap.gapEnd
                    gap.gapEnd = size + endOffset
                }

                // The replacement is written at the gap start and the gap shrinks from the front;
                // the growth step above leaves room for it.
                replacement.toCharArray(
                    destination = gap.chars,
                    destinationOffset = gap.gapStart,
                    startIndex = 0,
                    endIndex = replacement.length
                )
                gap.gapStart += replacement.length
            } else {
                // Flattening and recursing reaches the first-edit branch, which builds a fresh
                // buffer around this edit.
                this.text = toString()
                this.gap = null
                this.gapStart = -1
                this.gapEnd = -1
                replace(start, end, replacement)
            }
        }
    }

    override fun toString(): String {
        val gap = gap
        return if (gap == null) {
            text
        } else {
            // Content order is: text before the window, the buffer before its gap, the buffer
            // after its gap, then text after the window.
            buildString {
                append(text, 0, gapStart)
                append(gap.chars, 0, gap.gapStart)
                append(gap.chars, gap.gapEnd, gap.capacity - gap.gapEnd)
                append(text, gapEnd, text.length)
            }
        }
    }

    private companion object {
        /**
         * MIN_GAP_SIZE is the smallest buffer capacity; SURROUNDING_SIZE is how many text
         * characters on each side of an edit are copied into a new buffer.
         */
        const val MIN_GAP_SIZE = 255
        const val SURROUNDING_SIZE = 64
    }
}
