/*
 * Sends the app's debug and error lines to logcat.
 */
package unnamed

import android.util.Log

/**
 * The app's log, written to logcat under one tag.
 */
object Logger {
    private const val TAG = "App"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun logException(e: Throwable) {
        // Log.e also prints the throwable's stack trace.
        Log.e(TAG, e.message, e)
    }
}
