/*
 * Builds a big-picture notification style from the text and an image downloaded from the URL, and
 * sets the bitmap as both the builder's large icon and its style's picture.
 */
package unnamed

import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.URL

class BigPictureLoader(
    private val text: String,
    private val imageUrl: String,
    private val notificationBuilder: NotificationBuilder,
) {
    suspend fun load(): NotificationBuilder? {
        val bigPictureStyle = BigPictureStyle()

        bigPictureStyle.d()
        bigPictureStyle.c_3 = NotificationBuilder.limitCharSequenceLength(text)
        bigPictureStyle.d = true

        // A malformed URL throws here, outside the try, so it reaches the caller instead of
        // yielding null.
        val imageUrl = URL(imageUrl)
        val bitmap = withContext(ioDispatcher) {
            // A failed download yields no picture
            try {
                val inputStream = FirebasePerfUrlConnection.openStream(imageUrl)
                BitmapFactory.decodeStream(inputStream)
            } catch (e: Exception) {
                null
            }
        }
        // Both a thrown download error and an undecodable stream leave bitmap null, so the builder
        // is left unchanged and load returns null.
        if (bitmap == null) return null

        bigPictureStyle.e = bitmap
        notificationBuilder.setLargeIcon(bitmap)
        notificationBuilder.setStyle(bigPictureStyle)
        return notificationBuilder
    }
}
