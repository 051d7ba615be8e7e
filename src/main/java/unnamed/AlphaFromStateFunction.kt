package unnamed

class AlphaFromStateFunction(private val state: StateSource) : () -> Float {

    override fun invoke(): Float {
        // Converting straight to Float keeps the fraction, so 0.7 stays 0.7.
        return (state.source.value as Number).toFloat()
    }
}
