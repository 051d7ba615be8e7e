/*
 * Starts an animated vector drawable once, on the first update of a value animator, then redraws
 * the view; the shared started flag turns every later update into a no-op.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.ncorti.slidetoact.SlideToActView
import kotlin.jvm.internal.Ref

class DrawableStartListener(
    val started: Ref.BooleanRef,
    val drawable: Drawable,
    val view: SlideToActView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!started.element) {
            val drawable = this.drawable
            if (drawable is AnimatedVectorDrawable) {
                val avd = drawable
                avd.start()
            } else if (drawable is AnimatedVectorDrawableCompat) {
                drawable.start()
            }

            view.invalidate()
            // Set even when the drawable is neither animated type, so the type checks run on the
            // first update only.
            started.element = true
        }
    }
}
