package unnamed

/**
 * Runs when the app comes back to the foreground (Main posts it after the process starts again).
 */
class ForegroundTask : Runnable {
    override fun run() {
        Logger.log("app in foreground")
    }
}
