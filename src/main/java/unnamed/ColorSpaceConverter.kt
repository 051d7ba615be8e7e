package unnamed

/**
 * Builds the vector converter for a color space.
 */
internal object ColorSpaceConverter : Function1<rm, Any?> {

    /**
     * Creates a new xm per call and pairs it with wm.d.
     */
    override fun invoke(colorSpace: rm): Any? =
        Wb1.a(
            wm.d,
            xm(colorSpace)
        )
}
