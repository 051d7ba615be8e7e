/*
 * isSameTarget branches on the ordinal of request.i, and resolvePlaceholder picks an explicit
 * drawable, a resource ID or a fallback.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView

val DEFAULT = WA(0)

fun isSameTarget(request: J10): Boolean {
  return when (HashUtil.ordinalOf(request.i)) {
    0 -> false
    1 -> true
    2 -> {
      val source = request.L.b
      val otherTarget = request.B
      when {
        source == null && otherTarget is PlaceholderSource -> true
        else -> {
          val thisTarget = request.c
          // True only when request.c is a Kg1 whose a() is the very ImageView that B holds.
          thisTarget is Kg1 &&
            otherTarget is ImageViewTargetHolder &&
            (thisTarget.a() as? ImageView)?.let { it === otherTarget.view() } == true
        }
      }
    }
    else -> throw NoWhenBranchMatchedException()
  }
}

fun resolvePlaceholder(request: J10, current: Drawable?, resId: Int?, fallback: Drawable?): Drawable? {
  return when {
    // A resource ID of 0 gives null, and a failed load of a non-zero ID throws
    // IllegalStateException.
    current != null -> current
    resId != null -> if (resId == 0) null else checkNotNull(DrawableLoader.load(request.a_4, resId)) {
      "Invalid resource ID: $resId"
    }
    else -> fallback
  }
}
