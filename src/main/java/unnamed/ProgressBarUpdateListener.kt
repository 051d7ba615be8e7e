/*
 * An animator update listener that drives the height of the quote's countdown bar.
 */
package unnamed

import android.animation.ValueAnimator
import com.evrofen.android.app.feature.trade.component.QuoteDescriptionView

/**
 * Sets the quote's countdown bar to the animated height.
 */
class ProgressBarUpdateListener(private val view: QuoteDescriptionView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val bar = view.binding.quoteLayer
        // The animator must produce Int values, as one built with ValueAnimator.ofInt does, or
        // this cast fails.
        bar.layoutParams.height = animation.animatedValue as Int
        // Changing layoutParams alone does not lay the view out again; requestLayout applies the
        // new height.
        bar.requestLayout()
    }
}
