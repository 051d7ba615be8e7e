package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/** Sets the default options when executing requests. */
data class DefaultRequestOptions(
    val dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    val transformationDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val decoderDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val fetcherDispatcher: CoroutineDispatcher = Dispatchers.IO,
    @get:JvmName("transitionFactory") val transitionFactory: Transition.Factory = Transition.Factory.NONE,
    @get:JvmName("precision") val precision: Precision = Precision.AUTOMATIC,
    @get:JvmName("bitmapConfig") val bitmapConfig: Bitmap.Config = DEFAULT_BITMAP_CONFIG,
    /**
     * Allows using a hardware bitmap as the output for the loaded image.
     */
    @get:JvmName("allowHardware") val allowHardware: Boolean = true,
    /**
     * Allows using [Bitmap.Config.RGB_565] for the output [Bitmap].
     */
    @get:JvmName("allowRgb565") val allowRgb565: Boolean = false,
    @get:JvmName("placeholder") val placeholder: Drawable? = null,
    @get:JvmName("error") val error: Drawable? = null,
    @get:JvmName("fallback") val fallback: Drawable? = null,
    @get:JvmName("memoryCachePolicy") val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    @get:JvmName("diskCachePolicy") val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    @get:JvmName("networkCachePolicy") val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
)
