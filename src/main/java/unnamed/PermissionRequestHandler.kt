/*
 * Pairs a reactive permission request with the activity callback that completes it.
 */
package unnamed

import io.reactivex.Single

/**
 * Asks for runtime permissions on behalf of an activity, which hands it the system's answers.
 */
interface PermissionRequestHandler {
    fun requestPermission(permission: RuntimePermission): Single<PermissionResult>

    /**
     * The activity passes its onRequestPermissionsResult arguments here unchanged so that a
     * pending request can resolve.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
