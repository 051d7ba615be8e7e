/*
 * Bundles every setting of one image request. The data class equality covers all fifteen
 * properties, and the custom hash below mixes in each of them.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace

internal data class ImageRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val size: SizeSpec,
    val quality: Int,
    val useDiskCache: Boolean,
    val useMemoryCache: Boolean,
    val allowHardware: Boolean,
    val cacheKey: String?,
    val transformation: Transformation,
    val tags: Tags,
    val listener: RequestListener,
    val placeholderResId: Int,
    val errorResId: Int,
    val fallbackResId: Int
) {
    /**
     * Folds the fields in declaration order, adding each hash and multiplying by 31, so equal
     * instances hash equally. A null colorSpace or cacheKey adds 0, and the last field is added
     * without a final multiply. Adding or removing a property requires updating this chain to
     * match equality.
     */
    override fun hashCode(): Int {
        var result = context.hashCode() * 31
        result = (config.hashCode() + result) * 31
        result = (result + (colorSpace?.hashCode() ?: 0)) * 31
        result = (size.hashCode() + result) * 31
        result = (UnboxedEnumHash.hash(quality) + result) * 31
        result = HashCombine.combine(useDiskCache, result, 31)
        result = HashCombine.combine(useMemoryCache, result, 31)
        result = HashCombine.combine(allowHardware, result, 31)
        result = (result + (cacheKey?.hashCode() ?: 0)) * 31
        result = (transformation.hashCode() + result) * 31
        result = (tags.hashCode() + result) * 31
        result = (listener.hashCode() + result) * 31
        result = (UnboxedEnumHash.hash(placeholderResId) + result) * 31
        result = (UnboxedEnumHash.hash(errorResId) + result) * 31
        return UnboxedEnumHash.hash(fallbackResId) + result
    }
}
