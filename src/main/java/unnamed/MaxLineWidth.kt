package unnamed

import android.text.Layout
import android.text.TextPaint
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.math.max

/**
 * Computes the largest desired width among the ten longest segments (by character count)
 * between the line break opportunities of a text.
 */
class MaxLineWidth(
    private val text: CharSequence,
    paint: StyledTextPaint
) : () -> Float {
    private val paint: TextPaint = paint

    /**
     * The priority queue keeps ten segments. While it is not full every segment is added;
     * afterwards a segment replaces the one at the head of the queue when it is longer.
     *
     * The function then iterates over the queue and finds the maximum desired width.
     *
     * @return The maximum line width.
     */
    override fun invoke(): Float {
        val text = text
        val paint = paint
        // Break opportunities follow the paint's text locale.
        val breakIterator = BreakIterator.getLineInstance(paint.textLocale)
        breakIterator.setText(CharSequenceIterator(text, text.length))

        // Holds the start and end index of the kept segments.
        val pq = PriorityQueue(10, SegmentLengthComparator())

        // Iterate over the segments between line break opportunities
        var startOffset = 0
        var endOffset: Int = breakIterator.next()
        while (endOffset != BreakIterator.DONE) {
            if (pq.size < 10) {
                pq.add(Pair(startOffset, endOffset))
            } else if (pq.peek() != null && pq.peek()!!.second - pq.peek()!!.first < (endOffset - startOffset)) {
                pq.poll()
                pq.add(Pair(startOffset, endOffset))
            }
            // Segments are contiguous, each starting where the previous one ended.
            startOffset = endOffset
            endOffset = breakIterator.next()
        }
        var maxDesiredWidth = 0f
        // Only kept segments are measured, so a segment with fewer characters but wider glyphs is
        // not considered. Empty text yields 0.
        for (pair in pq.asSequence()) {
            maxDesiredWidth =
                max(maxDesiredWidth, Layout.getDesiredWidth(text, pair.first, pair.second, paint))
        }
        return maxDesiredWidth
    }
}
