/*
 * Maps a character index to a TextRange. The range's start and end come from ParagraphBoundaries
 * for that index in the text, and are packed into one value.
 */
package unnamed

class ParagraphBoundaryReference(private val text: AnnotatedText) : Function1<Int, TextRange> {

    override fun invoke(index: Int): TextRange {
        val charSequence: CharSequence = text
        return TextRange(
            TextRangePacker.pack(
                ParagraphBoundaries.startOf(
                    index,
                    charSequence
                ), ParagraphBoundaries.endOf(index, charSequence)
            )
        )
    }
}
