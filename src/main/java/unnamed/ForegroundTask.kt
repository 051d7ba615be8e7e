/*
 * Clears Main's shared wasBackgrounded flag when run, so later checks of that flag treat the app
 * as not backgrounded.
 */
package unnamed

import com.evrofen.android.Main

/**
 * Runs when the app comes back to the foreground (Main posts it after the process starts again),
 * once the screen in front has asked for the unlock: the screens opened afterwards do not ask.
 */
class ForegroundTask : Runnable {
    override fun run() {
        Main.wasBackgrounded = false
    }
}
