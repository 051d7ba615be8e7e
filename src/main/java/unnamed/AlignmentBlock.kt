package unnamed

/**
 * Records [align] and [unbounded] as properties of an [o30].
 */
class AlignmentBlock(align: Ge.a) : (o30) -> Unit {
    val align: B4.b = align
    /**
     * Always false, and recorded under the name "unbounded".
     */
    val unbounded = false

    override fun invoke(p1: o30) {
        val properties = p1.a
        properties.a(align, "align")
        properties.a(unbounded, "unbounded")
    }
}
