/*
 * Answers layout queries over multi-paragraph text. Each query picks one ParagraphInfo by
 * character offset, global line index or y position, turns the input into that paragraph's local
 * terms, asks its paragraph, and shifts the answer back by startIndex, startLineIndex or top. The
 * baselines and placeholder rectangles are fixed at construction and join the constructor values
 * in equals, hashCode and toString.
 */
package unnamed

class TextLayoutResult(
    val layoutInput: TextLayoutInput,
    val multiParagraph: MultiParagraph,
    val size: Long,
) {
    val placeholderRects: List<Rect2>
    val firstBaseline: Float
    val lastBaseline: Float

    init {
        // The first paragraph's baseline is used as returned, with no top added; with no
        // paragraphs both baselines are 0f.
        firstBaseline = multiParagraph.run {
            if (paragraphInfoList.isNotEmpty()) {
                (paragraphInfoList[0] as ParagraphInfo).paragraph.getFirstBaseline()
            } else 0f
        }

        // The last paragraph's local baseline is moved down by its top: top 120f and baseline 14f
        // give 134f.
        lastBaseline = multiParagraph.run {
            if (paragraphInfoList.isNotEmpty()) {
                (paragraphInfoList.last() as ParagraphInfo).let { it.top + it.paragraph.getLastBaseline() }
            } else 0f
        }

        placeholderRects = multiParagraph.placeholderRects
    }

    /**
     * Compares the constructor values first and then the derived baselines and placeholder
     * rectangles; an identical reference returns true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutResult) return false

        // Check input equality
        if (layoutInput != other.layoutInput) return false

        // Check MultiParagraph equality
        if (multiParagraph != other.multiParagraph) return false

        // Check size equality
        if (size != other.size) return false

        if (firstBaseline != other.firstBaseline) return false
        if (lastBaseline != other.lastBaseline) return false
        if (placeholderRects != other.placeholderRects) return false
        return true
    }

    /**
     * Folds the fields in the order equals checks them, with 31 as the multiplier at each step;
     * the placeholder list's hash is added last.
     */
    override fun hashCode(): Int {
        var result = layoutInput.hashCode() * 31
        result = (multiParagraph.hashCode() + result) * 31
        result = LongHash.combine(size, result, 31)
        result = FloatHash.combine(firstBaseline, result, 31)
        result = FloatHash.combine(lastBaseline, result, 31)
        return placeholderRects.hashCode() + result
    }

    override fun toString(): String {
        return ToStringHelper.finish(
            StringBuilder("TextLayoutResult(layoutInput=").append(layoutInput)
                .append(", multiParagraph=").append(multiParagraph)
                .append(", size=").append(DpValue.format(size))
                .append(", firstBaseline=").append(firstBaseline)
                .append(", lastBaseline=").append(lastBaseline)
                .append(", placeholderRects="),
            placeholderRects,
            ')'
        )
    }

    /**
     * The end of the text, an offset equal to its length, is sent to the last paragraph directly;
     * every other offset is located with findByIndex.
     */
    fun getParagraphDirection(offset: Int): LayoutDirection {
        multiParagraph.checkOffsetInclusive(offset)
        val length = multiParagraph.intrinsics.annotatedText.length
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[
            if (offset == length) paragraphs.lastIndex else ParagraphLookup.findByIndex(offset, paragraphs)
        ] as ParagraphInfo
        return info.paragraph.getParagraphDirection(info.toLocalIndex(offset))
    }

    /**
     * The end position is rejected here: offset must name a character, 0 to length minus 1, or
     * IllegalArgumentException is thrown.
     */
    fun getBoundingBox(offset: Int): Rect2 {
        val intrinsics = multiParagraph.intrinsics
        require(offset >= 0 && offset < intrinsics.annotatedText.text.length) {
            MessageBuilder.start("offset(", offset, ") is out of bounds [0, ")
                .append(intrinsics.annotatedText.length).append(')').toString()
        }
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[ParagraphLookup.findByIndex(offset, paragraphs)] as ParagraphInfo
        // The paragraph's local box is mapped to whole-text coordinates by toGlobal.
        return info.toGlobal(info.paragraph.getBoundingBox(info.toLocalIndex(offset)))
    }

    /**
     * The end position is sent to the last paragraph, so a cursor after the final character still
     * gets a rectangle.
     */
    fun getCursorRect(offset: Int): Rect2 {
        multiParagraph.checkOffsetInclusive(offset)
        val length = multiParagraph.intrinsics.annotatedText.length
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[
            if (offset == length) paragraphs.lastIndex else ParagraphLookup.findByIndex(offset, paragraphs)
        ] as ParagraphInfo
        return info.toGlobal(info.paragraph.getCursorRect(info.toLocalIndex(offset)))
    }

    fun getLineTop(lineIndex: Int): Float {
        multiParagraph.checkLineIndex(lineIndex)
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[ParagraphLookup.findByLineIndex(lineIndex, paragraphs)] as ParagraphInfo
        return info.paragraph.getLineTop(lineIndex - info.startLineIndex) + info.top
    }

    /**
     * Local end 5 in a paragraph with startIndex 12 returns global offset 17.
     */
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean): Int {
        multiParagraph.checkLineIndex(lineIndex)
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[ParagraphLookup.findByLineIndex(lineIndex, paragraphs)] as ParagraphInfo
        return info.paragraph.getLineEnd(lineIndex - info.startLineIndex, visibleEnd) + info.startIndex
    }

    /**
     * Adds the paragraph's startLineIndex to the line found for the local offset.
     */
    fun getLineForOffset(offset: Int): Int {
        multiParagraph.checkOffsetInclusive(offset)
        val length = multiParagraph.intrinsics.annotatedText.length
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[
            if (offset == length) paragraphs.lastIndex else ParagraphLookup.findByIndex(offset, paragraphs)
        ] as ParagraphInfo
        return info.paragraph.getLineForOffset(info.toLocalIndex(offset)) + info.startLineIndex
    }

    /**
     * A y of at most 0f maps to the first paragraph and a y of at least the total height to the
     * last.
     */
    fun getLineForVerticalPosition(vertical: Float): Int {
        val paragraphs = multiParagraph.paragraphInfoList
        val index = when {
            vertical <= 0f -> 0
            vertical >= multiParagraph.height -> paragraphs.lastIndex
            else -> ParagraphLookup.findByY(paragraphs, vertical)
        }
        val info = paragraphs[index] as ParagraphInfo
        // A paragraph whose character range is empty is not queried; its startLineIndex is
        // returned as is.
        return if (info.endIndex - info.startIndex == 0) {
            info.startLineIndex
        } else {
            info.paragraph.getLineForVerticalPosition(vertical - info.top) + info.startLineIndex
        }
    }

    /**
     * Only the line index is made local; the horizontal value comes back from the paragraph
     * unshifted, as does getLineRight's.
     */
    fun getLineLeft(lineIndex: Int): Float {
        multiParagraph.checkLineIndex(lineIndex)
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[ParagraphLookup.findByLineIndex(lineIndex, paragraphs)] as ParagraphInfo
        return info.paragraph.getLineLeft(lineIndex - info.startLineIndex)
    }

    fun getLineRight(lineIndex: Int): Float {
        multiParagraph.checkLineIndex(lineIndex)
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[ParagraphLookup.findByLineIndex(lineIndex, paragraphs)] as ParagraphInfo
        return info.paragraph.getLineRight(lineIndex - info.startLineIndex)
    }

    fun getLineStart(lineIndex: Int): Int {
        multiParagraph.checkLineIndex(lineIndex)
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[ParagraphLookup.findByLineIndex(lineIndex, paragraphs)] as ParagraphInfo
        return info.paragraph.getLineStart(lineIndex - info.startLineIndex) + info.startIndex
    }

    /**
     * Adds the paragraph's top to the local bottom, as getLineTop does.
     */
    fun getLineBottom(lineIndex: Int): Float {
        multiParagraph.checkLineIndex(lineIndex)
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[ParagraphLookup.findByLineIndex(lineIndex, paragraphs)] as ParagraphInfo
        return info.paragraph.getLineBottom(lineIndex - info.startLineIndex) + info.top
    }

    /**
     * Picks the paragraph from the position's y with the same clamping as
     * getLineForVerticalPosition.
     */
    fun getOffsetForPosition(position: Long): Int {
        val paragraphs = multiParagraph.paragraphInfoList
        val index = when {
            Offsets.y(position) <= 0f -> 0
            Offsets.y(position) >= multiParagraph.height -> paragraphs.lastIndex
            else -> ParagraphLookup.findByY(paragraphs, Offsets.y(position))
        }
        val info = paragraphs[index] as ParagraphInfo
        // An empty paragraph returns the offset just before its start, floored at 0: startIndex 5
        // gives 4, startIndex 0 gives 0.
        return if (info.endIndex - info.startIndex == 0) {
            maxOf(0, info.startIndex - 1)
        } else {
            // Otherwise y is made relative to the paragraph's top and the local offset is shifted
            // by startIndex.
            info.paragraph.getOffsetForPosition(
                InteropUtils.offset(Offsets.x(position), Offsets.y(position) - info.top)
            ) + info.startIndex
        }
    }

    /**
     * Routes offsets like getParagraphDirection but asks for the bidi run's direction.
     */
    fun getBidiRunDirection(offset: Int): LayoutDirection {
        multiParagraph.checkOffsetInclusive(offset)
        val length = multiParagraph.intrinsics.annotatedText.length
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[
            if (offset == length) paragraphs.lastIndex else ParagraphLookup.findByIndex(offset, paragraphs)
        ] as ParagraphInfo
        return info.paragraph.getBidiRunDirection(info.toLocalIndex(offset))
    }

    /**
     * A local range of 2 to 7, with start in the upper 32 bits, in a paragraph starting at 10
     * becomes 12 to 17.
     */
    fun getWordBoundary(offset: Int): Long {
        multiParagraph.checkOffsetInclusive(offset)
        val length = multiParagraph.intrinsics.annotatedText.length
        val paragraphs = multiParagraph.paragraphInfoList
        val info = paragraphs[
            if (offset == length) paragraphs.lastIndex else ParagraphLookup.findByIndex(offset, paragraphs)
        ] as ParagraphInfo
        val range = info.paragraph.getWordBoundary(info.toLocalIndex(offset))
        return TextRangeFactory.create(
            (range shr 32).toInt() + info.startIndex,
            TextRangeValues.end(range) + info.startIndex
        )
    }

}
