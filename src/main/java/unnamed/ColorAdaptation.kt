package unnamed

import java.util.Arrays

/**
 * A [ColorAdaptation] manages the conversion of a color [source] space to a [destination] space.
 */
open class ColorAdaptation(val source: ColorSpaceDefinition, val destination: ColorSpaceDefinition, val scale: FloatArray?) {

    /**
     * RGB spaces are replaced by their D50-adapted form, but scaleFor still sees the original
     * spaces and their white points.
     */
    constructor(source: ColorSpaceDefinition, destination: ColorSpaceDefinition, intent: Int) : this(
        adaptationSpace(source),
        adaptationSpace(destination),
        scaleFor(source, destination, intent)
    )

    /**
     * Transforms the color in the [FloatArray] color buffer that is assumed
     * to already be in this color adaptation's [source] space.
     */
    open fun transform(v: FloatArray) {
        val xyz = source.toXyz(v)
        // A null scale means the XYZ values pass through without white point scaling.
        if (scale != null) {
            xyz[0] *= scale[0]
            xyz[1] *= scale[1]
            xyz[2] *= scale[2]
        }
        destination.fromXyz(xyz)
    }

    /**
     * The scale is null here because matrix already folds in any white point adaptation and
     * absolute scaling.
     */
    class AdaptationTransform(val rgbSource: RgbColorSpace, val rgbDestination: RgbColorSpace, intent: Int) : ColorAdaptation(rgbSource, rgbDestination, null) {
        val matrix: FloatArray

        override fun transform(v: FloatArray) {
            // Values are decoded to linear with the source EOTF, transformed, then re-encoded with
            // the destination OETF; v is overwritten in place.
            v[0] = (rgbSource.eotf.invoke(v[0].toDouble()) as Number).toDouble().toFloat()
            v[1] = (rgbSource.eotf.invoke(v[1].toDouble()) as Number).toDouble().toFloat()
            v[2] = (rgbSource.eotf.invoke(v[2].toDouble()) as Number).toDouble().toFloat()
            ColorMath.multiply3x3Float3(matrix, v)
            v[0] = (rgbDestination.oetf.invoke(v[0].toDouble()) as Number).toDouble().toFloat()
            v[1] = (rgbDestination.oetf.invoke(v[1].toDouble()) as Number).toDouble().toFloat()
            v[2] = (rgbDestination.oetf.invoke(v[2].toDouble()) as Number).toDouble().toFloat()
        }

        /**
         * Computed once per instance; transform only reads it.
         */
        init {
            matrix = matrixFor(rgbSource, rgbDestination, intent)
        }
    }

    companion object {
        /**
         * Returns the color space to be used for adaptation from the specified source color space.
         * RGB color spaces are adapted to the D50 white point, any other color space is returned as is.
         *
         * @param source The source color space.
         * @return A valid color space for adaptation
         */
        private fun adaptationSpace(source: ColorSpaceDefinition): ColorSpaceDefinition {
            return if (ColorModels.isSame(source.model, ColorModels.rgb)) {
                ColorMath.adapt(source, StandardIlluminants.d50)
            } else source
        }

        /**
         * Creates and returns a [FloatArray] to be used directly
         * to scale color values.
         *
         * @param source The source color space.
         * @param destination The destination space whose whitepoint we adapt to.
         * @param intent The render intent; scaling is only computed for the absolute intent.
         * @return scale An array of size 3 to scale X, Y and Z values or null if no scaling is needed.
         */
        private fun scaleFor(source: ColorSpaceDefinition, destination: ColorSpaceDefinition, intent: Int): FloatArray? {
            // Only the absolute intent scales, and only when exactly one side is RGB; every other
            // case returns null.
            if (intent == RenderIntents.absolute) {
                val isSourceRgb = ColorModels.isSame(source.model, ColorModels.rgb)
                val isDestinationRgb = ColorModels.isSame(destination.model, ColorModels.rgb)
                if (isSourceRgb != isDestinationRgb
                    && (isSourceRgb || isDestinationRgb)
                ) {
                    // An RGB-model space must be an RgbColorSpace, else this cast throws
                    // ClassCastException.
                    val rgbSpace: RgbColorSpace = (if (isSourceRgb) source else destination) as RgbColorSpace
                    val rgbWhitePoint = rgbSpace.whitePoint
                    // The non-RGB side is taken as D50, the white point RGB spaces are adapted to.
                    val srcXyz: FloatArray = if (isSourceRgb) rgbWhitePoint.toXyz() else StandardIlluminants.d50Xyz
                    val dstXyz: FloatArray = if (isDestinationRgb) rgbWhitePoint.toXyz() else StandardIlluminants.d50Xyz
                    // Per-axis white ratio: a source X of 0.95 over a destination X of 0.96 gives
                    // about 0.99.
                    return floatArrayOf(srcXyz[0] / dstXyz[0], srcXyz[1] / dstXyz[1], srcXyz[2] / dstXyz[2])
                }
            }
            return null
        }

        /**
         * Creates and returns the transform from the source RGB space to the destination
         * RGB space in the form of a 3x3 matrix of floats, adapting white points through D50
         * when they differ.
         *
         * @param source The source RGB color space.
         * @param destination The destination RGB color space.
         * @param intent The render intent; the absolute intent also scales by the white point ratio.
         * @return A matrix as a FloatArray of size 9.
         */
        private fun matrixFor(source: RgbColorSpace, destination: RgbColorSpace, intent: Int): FloatArray {
            val sourceWhitePoint = source.whitePoint
            val destinationWhitePoint = destination.whitePoint
            // With equal white points the result is just inverseTransform times transform.
            var transform = source.transform
            var inverted: FloatArray = destination.inverseTransform

            // Are white points different? Is chromatic adaptation needed?
            if (!ColorMath.sameWhitePoint(sourceWhitePoint, destinationWhitePoint)) {
                val sXYZ = sourceWhitePoint.toXyz()
                val dXYZ = destinationWhitePoint.toXyz()

                // If source is not D50, need to adapt it.
                if (!ColorMath.sameWhitePoint(sourceWhitePoint, StandardIlluminants.d50)) {
                    val adaptation = AdaptationMethod.bradford.matrix
                    // Bradford adaptation from the source white to D50; a copy keeps the shared
                    // D50 array from being passed out.
                    val chad = ColorMath.chromaticAdaptation(adaptation, sXYZ, Arrays.copyOf(StandardIlluminants.d50Xyz, StandardIlluminants.d50Xyz.size))
                    transform = ColorMath.multiply3x3(chad, transform)
                }

                // If dest is not D50, need to adapt it.
                if (!ColorMath.sameWhitePoint(destinationWhitePoint, StandardIlluminants.d50)) {
                    val adaptation = AdaptationMethod.bradford.matrix
                    val chad = ColorMath.chromaticAdaptation(adaptation, dXYZ, Arrays.copyOf(StandardIlluminants.d50Xyz, StandardIlluminants.d50Xyz.size))
                    // The D50-adapted destination matrix is inverted so the result maps XYZ back
                    // to destination RGB.
                    inverted = ColorMath.inverse3x3(ColorMath.multiply3x3(chad, destination.transform))
                }

                // The absolute intent scales by the ratio of the two white points
                if (intent == RenderIntents.absolute) {
                    // Absolute scaling is applied after adaptation and only when the white points
                    // differ.
                    val scale = floatArrayOf(sXYZ[0] / dXYZ[0], sXYZ[1] / dXYZ[1], sXYZ[2] / dXYZ[2])
                    transform = ColorMath.multiplyDiagonal3x3(scale, transform)
                }
            }
            // One 3x3 matrix taking source linear RGB through XYZ to destination linear RGB.
            return ColorMath.multiply3x3(inverted, transform)
        }
    }
}
