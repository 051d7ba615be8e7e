/*
 * Provides one shared EMPTY DrawingBackend that is never active, draws nothing and ignores each
 * press, reset and pressed-state change.
 */
package unnamed

object EmptyRendererHolder {
    val EMPTY = EmptyRenderer()

    class EmptyRenderer : DrawingBackend {
        override val isActive: Boolean
            get() = false

        override fun cG.draw() {}

        // Returns Duration2.ZERO whatever the size.
        override fun getDefaultColor(size: Long): Long = Duration2.ZERO

        override fun onPress(center: Long) {}

        override fun reset() {}

        override fun drawRipple(size: Long, center: Long, bounds: DurationMath, alpha: Int) {}

        // Returns DurationMath.DEFAULT for any size, center and alpha.
        override fun getColorForState(size: Long, center: DurationMath, alpha: Int): Long = DurationMath.DEFAULT

        override fun setPressed(size: Long, isEnabled: Boolean) {}
    }
}
