package unnamed

class PackedIntMapper(val transform: (Int) -> Int) : (n40) -> n40 {
    override fun invoke(p1: n40): n40 {
        // The upper 32 bits pass through unchanged; shr is an arithmetic shift.
        val packedValue = p1.a
        // Keeps the high 32 bits and transforms the value read by n40.a
        val new = o40.a(
            (packedValue shr 32).toInt(),
            transform(n40.a(packedValue))
        )
        return n40(new)
    }
}
