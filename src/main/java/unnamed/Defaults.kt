/*
 * Holds a do-nothing layout callback and a precomputed constraints value.
 */
package unnamed

object Defaults {
    val noOp: (LayoutScope) -> Unit = NoOpConsumer
    val defaultConstraints: Long = constraints(0, 0, 15)
}
