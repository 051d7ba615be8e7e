package unnamed

class PermissionResultListener(
    private val permissionSubject: ResultSubject<UserPermission>
) : PermissionRequester.PermissionCallback {
    override fun onGranted(permission: Permission) {
        val subject = permissionSubject
        // Results arriving after the subject is disposed are dropped rather than published.
        if (!subject.isDisposed()) {
            subject.publish(UserPermission(permission, true))
        }
    }

    override fun onDenied(permission: Permission) {
        val subject = permissionSubject
        if (!subject.isDisposed()) {
            subject.publish(UserPermission(permission, false))
        }
    }
}
