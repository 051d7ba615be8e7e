package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import androidx.core.util.component1
import androidx.core.util.component2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

internal class HeaderDecodedListener(
    private val decoderRef: Ref.ObjectRef<ImageDecoder?>,
    private val state: ImageRequestState,
    private val isDownscaling: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        // Hands the decoder back to the caller through the shared ref.
        decoderRef.element = decoder

        // Calculate the output size.
        val (srcWidth, srcHeight) = info.size
        // An original size keeps the source dimensions unchanged.
        val dstWidth = state.options.run {
            if (size.isOriginal) srcWidth else size.width.computeDimension(scale)
        }
        val dstHeight = state.options.run {
            if (size.isOriginal) srcHeight else size.height.computeDimension(scale)
        }

        // Scale towards the output size, based on the source width and height.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            val multiplier = ScaleCalculator.calculate(srcWidth, srcHeight, dstWidth, dstHeight, state.options.scale)
            // Below 1 means shrinking. The flag is written back through the ref for the caller.
            isDownscaling.element = multiplier < 1

            // Downscaling always sets a target size. Upscaling does so only when inexact sizes are
            // not allowed.
            if (isDownscaling.element || !state.options.allowInexact) {
                // Set the target size to the scaled source size.
                val targetWidth = (srcWidth * multiplier).roundToInt()
                // For example, 4000x3000 with a multiplier of 0.25 gives a target of 1000x750.
                val targetHeight = (multiplier * srcHeight).roundToInt()
                decoder.setTargetSize(targetWidth, targetHeight)
            }
        }

        // Use the hardware allocator if the final bitmap config is a hardware config, else the software one.
        decoder.allocator = if (state.options.config == Bitmap.Config.HARDWARE) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }
        // Set the memory policy to low ram if requested.
        decoder.memorySizePolicy = if (state.options.lowRamMemoryPolicy) {
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        } else {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        }
        // Use the requested color space, if any.
        state.options.colorSpace?.let { colorSpace ->
            decoder.setTargetColorSpace(colorSpace)
        }

        // Enable or disable premultiplication.
        decoder.isUnpremultipliedRequired = !state.options.premultiplied

        // Set the transformation as post-processing only if it has been set as an AnimatedTransformation
        decoder.postProcessor = (state.options.tags["coil#animated_transformation"] as AnimatedTransformation?)?.let {
            // A missing tag sets postProcessor to null. A tag of another type throws
            // ClassCastException.
            AnimatedTransformationProcessor(
                it
            )
        }
    }
}
