package unnamed

/**
 * One row of the wire deposit instructions: what the value is, and the value to copy.
 */
data class WireInstructionItem(
    val label: String,
    val value: String
)
