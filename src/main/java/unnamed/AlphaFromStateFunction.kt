package unnamed

class AlphaFromStateFunction(private val state: StateSource) : () -> Float {

    override fun invoke(): Float {
        // Going through Int drops the fraction, so 0.7 becomes 0.0.
        return (state.source.value as Number).toInt().toFloat()
    }
}
