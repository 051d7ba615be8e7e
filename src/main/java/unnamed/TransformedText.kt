package unnamed

/**
 * Text after transformation with offset mapping information.
 * @param text Transformed text.
 * @param offsetMapping offset mapping from original text to transformed text.
 */
data class TransformedText(
    val text: AnnotatedText,
    val offsetMapping: OffsetMapping
)
