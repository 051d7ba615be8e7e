/*
 * Bridges permission callbacks into a Single. Whether the permission is granted or denied, the
 * emitter succeeds with a PermissionResult whose flag is true or false.
 */
package unnamed

import io.reactivex.SingleEmitter

class PermissionResultListener(
    private val permissionSubject: SingleEmitter<PermissionResult>
) : PermissionRequester.PermissionCallback {
    override fun onGranted(permission: RuntimePermission) {
        val subject = permissionSubject
        // A disposed emitter is skipped, so no result is signalled after the subscriber has gone.
        if (!subject.isDisposed()) {
            subject.onSuccess(PermissionResult(permission, true))
        }
    }

    override fun onDenied(permission: RuntimePermission) {
        val subject = permissionSubject
        if (!subject.isDisposed()) {
            subject.onSuccess(PermissionResult(permission, false))
        }
    }
}
