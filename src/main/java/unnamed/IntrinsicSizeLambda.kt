/*
 * Wraps a call to j with the given size on an E40 as a two-argument lambda.
 */
package unnamed

private val IntrinsicSizeLambda = { measurable: E40, size: Int ->
    measurable.j(size)
}
