/*
 * Immutable pair of a result value and a handler taking the cancellation cause.
 */
package unnamed

internal data class CompletedWithCancellation(
    @JvmField public val result: Any?,
    @JvmField public val onCancellation: (cause: Throwable) -> Unit
)
