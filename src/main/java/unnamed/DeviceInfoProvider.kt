/*
 * Gives a device id that is stored and reused, and the app's version string.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.util.UUID

class DeviceInfoProvider(val context: Context, val preferences: EncryptedPrefsStore) : DeviceManager {
    override val id: String
        /**
         * Synchronized so two first reads cannot each create and store a different UUID.
         */
        @Synchronized get() {
            return preferences.getValue(String::class, "device_id", null) as String?
                ?: UUID.randomUUID().toString().also {
                    preferences.putString("device_id", it)
                }
        }

    override val version: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).run {
            "$versionName - ${
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) versionCode.toLong()
                else longVersionCode
            }"
        }

    companion object
}
