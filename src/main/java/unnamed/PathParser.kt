package unnamed

/**
 * Shared empty result returned for null path data.
 */
val EMPTY_PATH: List<PathNode> = listOf()

/**
 * End position of a float token and whether it ended on a '-' or a second '.'
 * that belongs to the next token.
 */
private class ExtractFloatResult {
    var index: Int = 0
    var endWithNegativeOrDot: Boolean = false
}

/**
 * Returns the index of the next command letter at or after index, or data.length when none
 * remains.
 */
private fun seekToNextNode(data: String, index: Int): Int {
    var i = index
    while (i < data.length) {
        // (c - 'Z') * (c - 'A') <= 0 holds only for c in 'A'..'Z'. For example, 'C' gives -23 * 2
        // = -46.
        val current = data[i]
        // Note that 'e' or 'E' are not valid path commands, but could be
        // used for floating point numbers' scientific notation.
        // Therefore, when searching for next command, we should ignore 'e'
        // and 'E'.
        if (((current - 'Z') * (current - 'A') <= 0 || (current - 'z') * (current - 'a') <= 0) &&
            current != 'e' && current != 'E'
        ) {
            return i
        }
        i++
    }
    return i
}

/**
 * Sets result.index to the exclusive end of the float starting at startPosition. A '-' ends it
 * unless it comes first or follows an exponent, and a second '.' also ends it. So "1.5.5" gives
 * "1.5", "1-2" gives "1", and "1e-2" stays whole.
 */
private fun extract(input: String, startPosition: Int, result: ExtractFloatResult) {
    // Now looking for ' ', ',', '.' or '-' from the start.
    var currentIndex = startPosition
    var endPosition = startPosition
    var foundDot = false
    var endWithNegativeOrDot = false
    var isExponential = false
    while (currentIndex < input.length) {
        val isPrevExponential = isExponential
        isExponential = false
        val currentChar = input[currentIndex]
        when (currentChar) {
            ' ', ',' -> {
                endPosition = currentIndex
                break
            }
            '-' -> if (currentIndex != startPosition && !isPrevExponential) {
                endPosition = currentIndex
                endWithNegativeOrDot = true
                break
            }
            '.' -> if (!foundDot) {
                foundDot = true
            } else {
                endPosition = currentIndex
                endWithNegativeOrDot = true
                break
            }
            'e', 'E' -> isExponential = true
        }
        // Reaching the end of input leaves endPosition at input.length.
        currentIndex++
        endPosition = currentIndex
    }
    result.index = endPosition
    result.endWithNegativeOrDot = endWithNegativeOrDot
}

/**
 * Parse the floats in the string. Close commands ('z' or 'Z') get no floats.
 *
 * @param s the string containing a command and list of floats
 * @return the array of floats
 */
private fun getFloats(s: String): FloatArray {
    // s must be non-empty, and the caller passes only trimmed non-empty strings.
    if (s[0] == 'z' || s[0] == 'Z') {
        return FloatArray(0)
    }
    val result = ExtractFloatResult()
    val results = arrayListOf<Float>()
    // Index 0 holds the command letter.
    var startPosition = 1
    val length: Int = s.length

    while (startPosition < length) {
        extract(s, startPosition, result)
        val endPosition: Int = result.index

        // Adjacent separators, as in "L1, 2", produce an empty token that is skipped.
        if (startPosition < endPosition) {
            // A malformed token makes toFloat throw NumberFormatException.
            results.add(s.substring(startPosition, endPosition).toFloat())
        }

        // Keep the '-' or '.' sign with next number.
        startPosition = if (result.endWithNegativeOrDot) {
            endPosition
        } else {
            endPosition + 1
        }
    }
    return results.toFloatArray()
}

object PathParser {

    // Makes sure these classes are initialized.
    init {
        // Referencing these companions forces their classes to initialize together with this
        // object.
        StrokeCap.Companion.javaClass
        StrokeJoin.Companion.javaClass
        BlendMode.Companion.javaClass
        Color.Companion.javaClass
        PathFillType.Companion.javaClass
    }

    /**
     * Parses path data into a list of path nodes.
     * @param pathData The string representing a path, the same as "d" string in svg file.
     * @return the parsed nodes, or [EMPTY_PATH] when the string is null.
     */
    @JvmStatic
    fun parsePathData(pathData: String?): List<PathNode> {
        if (pathData == null) {
            return EMPTY_PATH
        }
        val pathBuilder = PathBuilder()
        pathBuilder.nodes.clear()
        var start = 0
        // end starts past the first character, so the leading command letter is not found as the
        // next node.
        var end = 1

        while (end < pathData.length) {
            end = seekToNextNode(pathData, end)
            // Trimming drops every character up to ' ', control characters included.
            val s = pathData.substring(start, end).trim { it <= ' ' }
            if (s.isNotEmpty()) {
                val result = getFloats(s)
                pathBuilder.addCommand(s[0], result)
            }
            start = end
            // Stepping past the command letter at start lets the next seek find the following
            // command.
            end++
        }
        // This handles input that is a single command character with no parameters, such as "z".
        if ((end - start) == 1 && start < pathData.length) {
            pathBuilder.addCommand(pathData[start], FloatArray(0))
        }
        return pathBuilder.nodes
    }
}
