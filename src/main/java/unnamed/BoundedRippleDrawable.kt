/*
 * A RippleDrawable with a black ripple colour. When bounded, a white mask keeps the ripple inside
 * the view; when unbounded, it reports itself as projected, but only while its dirty bounds are
 * being computed.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable

internal class BoundedRippleDrawable(val bounded: Boolean) : RippleDrawable(
    ColorStateList.valueOf(Color.BLACK),
    null,
    if (bounded) ColorDrawable(Color.WHITE) else null
) {
    var tint: ColorValue? = null

    var radiusOverride: Int? = null

    var projected = false

    override fun isProjected() = projected

    override fun getDirtyBounds(): Rect {
        // An unbounded ripple sets projected only for the superclass call, so its dirty bounds are
        // computed as for a projected ripple. The flag is then cleared, even if it was set from
        // outside beforehand.
        if (!bounded) projected = true
        return super.getDirtyBounds().also {
            projected = false
        }
    }

    object RippleRadiusSetter {
        fun setRippleRadius(ripple: RippleDrawable, i: Int) {
            ripple.setRadius(i)
        }
    }

    companion object
}
