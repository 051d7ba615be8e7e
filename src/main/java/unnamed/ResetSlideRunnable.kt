/*
 * Each run calls resetSlider on the view it was built with, and the view is kept for the
 * runnable's whole lifetime.
 */
package unnamed

import com.ncorti.slidetoact.SlideToActView

/**
 * Puts a completed slide-to-act control back to its start, so it can be slid again.
 */
class ResetSlideRunnable(private val view: SlideToActView) : Runnable {
    override fun run() {
        view.resetSlider()
    }
}
