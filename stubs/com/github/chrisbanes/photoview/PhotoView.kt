// Stand-in of PhotoView (com.github.chrisbanes.photoview, not served by the package registries
// here): an ImageView that shows the whole image centred, which is what the photo screen uses.
// setImageURI reads the image from the content resolver's stream (file and content URIs alike).
// No pinch zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /**
     * Decodes the image here; the real PhotoView passes the URI to ImageView, then resets its
     * zoom.
     */
    override fun setImageURI(uri: Uri?) {
        setImageBitmap(uri?.let { context.contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) })
    }
}
