package unnamed

import android.Manifest

/**
 * The runtime permissions the app's screens ask for.
 */
enum class AppPermission(val value: Permission) {
    CAMERA(Permission(Manifest.permission.CAMERA, 1)),
    NOTIFICATION(Permission(Manifest.permission.POST_NOTIFICATIONS, 2))
}
