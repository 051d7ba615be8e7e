/*
 * Each call yields a new content Uri for the camera to fill.
 */
package unnamed

import android.net.Uri

/**
 * Makes the file a camera writes a photo to, and gives its content Uri.
 */
interface ImageUriProvider {
    fun createTempImageUri(prefix: String): Uri
}
