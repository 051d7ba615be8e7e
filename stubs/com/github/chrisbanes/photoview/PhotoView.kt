// Stand-in of PhotoView (com.github.chrisbanes.photoview, not served by the package registries
// here): an ImageView that shows the whole image centred, which is what the photo screen uses
// (its setImageURI is the ImageView's). No pinch zoom.
package com.github.chrisbanes.photoview

import android.content.Context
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
}
