/*
 * Writes error, info and debug messages to the Android log under one tag. Each message is filtered
 * against a threshold level that is read on every call.
 */
package unnamed

import android.util.Log

public class CioLogger(private val staticSettingsProvider: StaticSettingsProvider) : Logger2 {

    /**
     * While this is non-null it overrides the level from the settings; null falls back to the
     * provider on every call.
     */
    public var level: LogLevel? = null

    override fun logError(message: String) {
        logIfLevelEnabled(LogLevel.ERROR) { Log.e(TAG, message) }
    }

    override fun logDebug(message: String) {
        logIfLevelEnabled(LogLevel.DEBUG) { Log.d(TAG, message) }
    }

    override fun logInfo(message: String) {
        logIfLevelEnabled(LogLevel.INFO) { Log.i(TAG, message) }
    }

    public fun logIfLevelEnabled(levelForMessage: LogLevel, logAction: () -> Unit) {
        // NONE logs nothing, ERROR logs only errors, INFO logs errors and info, and DEBUG logs
        // everything; e.g. at INFO a logDebug call is dropped.
        when ((level ?: staticSettingsProvider.settings().logLevel)) {
            LogLevel.NONE -> false
            LogLevel.ERROR -> levelForMessage == LogLevel.ERROR
            LogLevel.INFO -> levelForMessage == LogLevel.ERROR ||
                    levelForMessage == LogLevel.INFO
            LogLevel.DEBUG -> true
        }.apply {
            if (this) {
                logAction.invoke()
            }
        }
    }

    companion object {
        private const val TAG = "[CIO]"
    }
}
