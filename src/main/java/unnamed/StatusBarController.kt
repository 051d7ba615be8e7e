/*
 * Sets the status bar colour and icon appearance for the window that hosts a view. The window is
 * found by unwrapping the view's context chain until an Activity appears. Below Android R the
 * insets controller wraps that window; on R and later it comes from the view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.Window

class StatusBarController(val view: View) {
    /**
     * Stays null when no Activity is found in the wrapper chain, and then no colour is applied.
     */
    val window: Window? = run {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return@run context.window
            }
            context = context.baseContext
        }
        null
    }

    /**
     * The trailing !! makes construction throw NullPointerException when no controller is
     * obtained. Below R this happens when no Activity window is found in the context chain.
     */
    val insetsController: InsetsControllerCompat = (
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            var controller: InsetsControllerCompat? = null
            var context: Context = view.context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    controller = context.window?.let {
                        InsetsControllerCompat(it)
                    }
                    break
                }
                context = context.baseContext
            }
            controller
        } else {
            ViewInsetsSupport.api30Impl.getInsetsController(view)
        }
    )!!

    fun setStatusBarColor(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // The icon appearance is set first, so the check below reads the controller's state after
        // the request.
        insetsController.impl.setAppearanceLightStatusBars(darkIcons)

        window?.statusBarColor = when {
            // If dark icons were requested but the controller does not report light status bars,
            // the colour first goes through transformColorForLightContent. Otherwise it is used
            // unchanged.
            darkIcons && !insetsController.impl.isAppearanceLightStatusBars() -> {
                transformColorForLightContent(Color(color))
            }
            else -> Color(color)
        }.toArgb()
    }
}
