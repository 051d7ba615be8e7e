/*
 * Maps AppPermission's constants, in declaration order, to one RuntimePermission array.
 */
package unnamed

/**
 * Every permission an activity's [PermissionRequester] answers for.
 */
object AppPermissions {
    val all: Array<RuntimePermission> = AppPermission.values().map { it.value }.toTypedArray()
}
