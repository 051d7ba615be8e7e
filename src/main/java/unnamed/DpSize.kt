/*
 * Stores a Dp width and height as float bits packed into a single Long inside a value class, and
 * both getters throw IllegalStateException for the Unspecified value.
 */
package unnamed

@JvmInline
value class DpSize(
    @PublishedApi
    internal val packedValue: Long
) {

    // upper 32 bits of the packed value
    inline val width: Dp
        get() {
            check(packedValue != Unspecified.packedValue) { "DpSize is unspecified" }
            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    // lower 32 bits of the packed value
    inline val height: Dp
        get() {
            check(packedValue != Unspecified.packedValue) { "DpSize is unspecified" }
            // The mask keeps only the low 32 bits, and toInt then reinterprets them as the
            // height's float bits.
            return Dp(Float.fromBits((packedValue and 0xffffffffL).toInt()))
        }

    companion object {

        val Zero = DpSize(Dp(0f), Dp(0f))

        val Unspecified = DpSize(Dp.Unspecified, Dp.Unspecified)

    }

}
