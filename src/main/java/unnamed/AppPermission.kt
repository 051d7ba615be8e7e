/*
 * Pairs each permission the screens request with its Android manifest permission name and a
 * number.
 */
package unnamed

import android.Manifest

/**
 * The runtime permissions the app's screens ask for.
 */
enum class AppPermission(val value: RuntimePermission) {
    CAMERA(RuntimePermission(Manifest.permission.CAMERA, 1)),
    NOTIFICATION(RuntimePermission(Manifest.permission.POST_NOTIFICATIONS, 2))
}
