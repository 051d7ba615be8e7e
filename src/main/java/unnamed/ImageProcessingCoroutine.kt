package unnamed

import android.graphics.Bitmap

/** Builds the block that runs [request] through a new [ZE0] chain starting at index 0. */
fun runImageProcessing(
    request: J10,
    source: VE0,
    options: SQ0,
    listener: HJ,
    bitmap: Bitmap?
): suspend (Es) -> Any? = {
    ZE0(request, source.k_2, 0, request, options, listener, bitmap != null).c(request)
}
