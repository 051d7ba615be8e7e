/*
 * Handles uncaught exceptions: a crash from a TimeoutException, itself or as its direct cause, is
 * logged and the process restarted into MainActivity on the home tab, while every other crash is
 * passed to the wrapped default handler.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import com.jakewharton.processphoenix.ProcessPhoenix
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.main.MainTab
import java.util.concurrent.TimeoutException

class CrashRestartHandler(
    val app: Application,
    val defaultHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only one level of cause is checked, so a timeout wrapped twice goes to the default
        // handler.
        val isTimeout = e is TimeoutException || e.cause is TimeoutException
        if (isTimeout) {
            // A timeout crash restarts the app on the home tab instead of crashing it
            Logger.logException(e)
            ProcessPhoenix.triggerRebirth(
                app,
                Intent(app, MainActivity::class.java).apply {
                    putExtra("extra_key", MainTab.HOME as Parcelable)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
        } else {
            defaultHandler.uncaughtException(t, e)
        }
    }
}
