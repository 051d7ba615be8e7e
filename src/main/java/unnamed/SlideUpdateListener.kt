package unnamed

import android.animation.ValueAnimator
import com.ncorti.slidetoact.SlideToActView

/**
 * Copies the animated position into the slider and redraws it.
 */
class SlideUpdateListener(
    private val slideToActView: SlideToActView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        slideToActView.V = false
        // The cast assumes an animator built with int values; float values throw
        // ClassCastException.
        slideToActView.e = animator.animatedValue as Int
        this.slideToActView.invalidateOutline()
        this.slideToActView.invalidate()
    }
}
