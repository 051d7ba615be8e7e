/*
 * On each frame, sets equityView's height to the animator's current value and requests a layout so
 * the new height takes effect.
 */
package unnamed

import android.animation.ValueAnimator
import com.evrofen.android.databinding.ViewMainWalletBinding

class HeightAnimatorUpdateListener(
  val binding: ViewMainWalletBinding,
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    // Throws ClassCastException unless the animator produces Int values.
    val height = valueAnimator.animatedValue as Int
    binding.equityView.layoutParams.height = height
    binding.equityView.requestLayout()
  }
}
