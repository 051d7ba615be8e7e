/*
 * Scales both values read from size by density and writes a new RQ0 to sizeState only when either
 * differs from the stored one, so an unchanged size causes no write.
 */
package unnamed

class SizeUpdateLambda(
    private val density: Float,
    private val sizeState: Wk0<RQ0>
) : (RQ0) -> Unit {
    override fun invoke(size: RQ0) {
        val newWidth = RQ0.e(size.a) * density
        val newHeight = RQ0.c(size.a) * density
        val currentSize = sizeState.value.a

        if (RQ0.e(currentSize) != newWidth ||
            RQ0.c(currentSize) != newHeight
        ) {

            val sizeArgument = d.b(newWidth, newHeight)
            sizeState.value = RQ0(sizeArgument)
        }
    }
}
