/*
 * Takes the Application once at start; its only work is one Logger line naming the app's package.
 */
package unnamed

import android.app.Application

/**
 * Initialises the outside SDKs at start. The chat, messaging, analytics and reCAPTCHA SDKs are
 * stand-ins here (see README) that need no set-up, so only the start is logged.
 */
object AppInitializer {
    fun init(application: Application) {
        Logger.log("SDKs ready for ${application.packageName}")
    }
}
