package unnamed

import androidx.compose.material.ripple.RippleHostView

/**
 * For [kind] 0, resets the state of the ripple drawable of a [RippleHostView].
 */
class RippleResetTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Throws ClassCastException if kind 0 comes with a target that is not a
                // RippleHostView.
                val view = target as RippleHostView
                RippleHostView.f
                view.a?.setState(RippleHostView.g)
                view.d_3 = null
            }
            else -> {
                target as zB0
                throw NullPointerException()
            }
        }
    }
}
