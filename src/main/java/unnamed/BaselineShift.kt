/*
 * Wraps one float multiplier in an inline value class with an empty companion.
 */
package unnamed

@JvmInline
value class BaselineShift(val multiplier: Float) {
    companion object
}
