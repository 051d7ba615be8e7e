package unnamed

/**
 * The user's answer to one permission request.
 */
class PermissionResult(val permission: RuntimePermission, val granted: Boolean)
