/*
 * Factory overloads picked by argument count. Two and three values reuse Kotlin's Pair and Triple,
 * while four values need the local Tuple4 data class.
 */
package unnamed

/**
 * Builds the tuple of the given values: a Pair, a Triple, or a [Tuple4] for four values, each
 * destructurable in order.
 */
object Tuples {
    fun <A, B> of(a: A, b: B): Pair<A, B> = Pair(a, b)

    fun <A, B, C> of(a: A, b: B, c: C): Triple<A, B, C> = Triple(a, b, c)

    fun <A, B, C, D> of(a: A, b: B, c: C, d: D): Tuple4<A, B, C, D> = Tuple4(a, b, c, d)
}

data class Tuple4<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
