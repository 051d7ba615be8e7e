/*
 * Exposes Android touch settings through TouchConfigurationProvider. The tap and long-press
 * timeouts come from static ViewConfiguration values, the touch slop is scaled for the wrapped
 * instance, and the minimum touch target is a fixed 48 by 48 dp.
 */
package unnamed

import android.view.ViewConfiguration

class ViewConfigurationAdapter(private val viewConfiguration: ViewConfiguration) :
    TouchConfigurationProvider {
    override fun doubleTapTimeout(): Long {
        return ViewConfiguration.getDoubleTapTimeout().toLong()
    }

    override fun longPressTimeout(): Long {
        return ViewConfiguration.getLongPressTimeout().toLong()
    }

    override fun reset() {
    }

    override fun touchSlop(): Float {
        return viewConfiguration.scaledTouchSlop.toFloat()
    }

    override fun minimumTouchTarget(): DpSize {
        return DpSize(48f.dp, 48f.dp)
    }
}
