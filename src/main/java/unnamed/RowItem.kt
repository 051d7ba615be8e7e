/*
 * Closed set of row kinds: styled header text, an editable styled line, or a bitmap with an
 * optional scale.
 */
package unnamed

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned

sealed class RowItem {
    class HeaderItem(val headers: Spanned) : RowItem()
    class LineItem(var line: SpannableStringBuilder) : RowItem()
    class ImageItem(val image: Bitmap, val scale: Double?) : RowItem()
}
