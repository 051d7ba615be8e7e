package unnamed

/**
 * Source and target are both space; scale is passed through unchanged.
 */
class FloatVectorConsumer(space: ColorSpace, scale: Int) :
    ColorAdaptation(space, space, scale) {
    // Source and target space are the same, so the vector is left unchanged.
    public override fun transform(v: FloatArray) {}
}
