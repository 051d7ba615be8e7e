/*
 * Serves app assets. The factory accepts only file URIs whose first path segment is android_asset.
 * The fetcher opens the rest of the path from the app's assets as a buffered source, pairs it with
 * the cache directory, creating it if absent, and takes the type from the file extension.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * A [Fetcher] that fetches images from the 'android_asset' directory.
 */
internal class AssetFetcher(
    val uri: Uri,
    val options: ImageRequestOptions,
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val filePath = uri.pathSegments.drop(1).joinToString(separator = "/")
        val source = ErrorMapper.buffer(ErrorMapper.source(options.context.assets.open(filePath)))
        val metadata = AssetMetadata(uri.lastPathSegment!!)
        return CompositeKey(
            FileImageSource(
                source,
                options.context.cacheDir.apply { mkdirs() },
                metadata,
            ),
            ImageDefaults.mimeTypeOf(MimeTypeMap.getSingleton(), filePath),
            3,
        )
    }

    class AssetFetcherFactory : Fetcher.Factory<Uri> {
        override fun create(
            data: Uri,
            options: ImageRequestOptions,
        ): Fetcher? =
            if (data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset") {
                AssetFetcher(data, options)
            } else {
                null
            }
    }
}
