package unnamed

/**
 * A location in source code: line, offset, length, file and package hash.
 */
data class SourceLocation(
        val lineNumber: Int,
        val offset: Int,
        val length: Int,
        val sourceFile: String?,
        val packageHash: Int
)
